// Stand-in for the Braintree Drop-in UI (payments), not served here: the one-time reference to a
// tokenized card that the app hands to its server.
package com.braintreepayments.api;

public class PaymentMethodNonce {
    private final String string;

    PaymentMethodNonce(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
