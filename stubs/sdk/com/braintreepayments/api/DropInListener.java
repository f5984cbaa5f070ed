// Stand-in for the Braintree Drop-in UI (payments), not served here: receives the end of a
// drop-in, on the main thread.
package com.braintreepayments.api;

public interface DropInListener {
    void onDropInSuccess(DropInResult dropInResult);

    void onDropInFailure(Exception error);
}
