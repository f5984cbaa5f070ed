// Stand-in for the Braintree Drop-in UI (payments), not served here: the user left the payment
// sheet without entering a card.
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    public UserCanceledException(String message) {
        super(message);
    }
}
