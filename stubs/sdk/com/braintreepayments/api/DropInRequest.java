// Stand-in for the Braintree Drop-in UI (payments), not served here: what the payment sheet offers.
package com.braintreepayments.api;

public class DropInRequest {
    private boolean payPalDisabled;

    public boolean isPayPalDisabled() {
        return payPalDisabled;
    }

    public void setPayPalDisabled(boolean payPalDisabled) {
        this.payPalDisabled = payPalDisabled;
    }
}
