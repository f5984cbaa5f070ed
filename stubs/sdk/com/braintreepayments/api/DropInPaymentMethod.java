// Stand-in for the Braintree Drop-in UI (payments), not served here: the kind of card entered.
package com.braintreepayments.api;

public enum DropInPaymentMethod {
    AMEX, DISCOVER, MASTERCARD, VISA, UNKNOWN
}
