// Stand-in for the Braintree Drop-in UI (payments), not served here: the card the user entered.
package com.braintreepayments.api;

public class DropInResult {
    private final PaymentMethodNonce paymentMethodNonce;
    private final DropInPaymentMethod paymentMethodType;
    private final String paymentDescription;

    DropInResult(PaymentMethodNonce nonce, DropInPaymentMethod type, String description) {
        paymentMethodNonce = nonce;
        paymentMethodType = type;
        paymentDescription = description;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public DropInPaymentMethod getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }
}
