// Stand-in for the Braintree Drop-in UI (payments), which is not served here. No payment sheet is
// shown. By default the user cancels: every drop-in ends in onDropInFailure(UserCanceledException),
// so nothing is paid. Only test code may call setTestCard(number): from then on each drop-in
// "enters" that card number; a number that passes the Luhn check gives onDropInSuccess with a new
// card nonce ("nonce-" + random UUID), the card kind read from the number's prefix and the
// description "ending in <last 4 digits>"; any other number gives onDropInFailure with
// "Credit card number is invalid". setTestCard(null) goes back to cancelling. Results come on the
// main thread.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import java.util.UUID;

public class DropInClient {

    private static volatile String testCardNumber;

    /** Only for tests: the card number each later drop-in enters; null makes the user cancel. */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public static void setTestCard(String cardNumber) {
        testCardNumber = cardNumber;
    }

    private DropInListener listener;

    /** The authorization (tokenization key) is not needed by the local sheet. */
    public DropInClient(Fragment fragment, String authorization) {
    }

    public void setListener(DropInListener listener) {
        this.listener = listener;
    }

    public void launchDropIn(DropInRequest request) {
        String number = testCardNumber;
        DropInListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        if (l == null) return;
        if (number == null) {
            main.post(() -> l.onDropInFailure(new UserCanceledException("User canceled DropIn.")));
        } else if (!luhnValid(number)) {
            main.post(() -> l.onDropInFailure(new Exception("Credit card number is invalid")));
        } else {
            DropInResult result = new DropInResult(
                    new PaymentMethodNonce("nonce-" + UUID.randomUUID()),
                    kindOf(number),
                    "ending in " + number.substring(number.length() - 4));
            main.post(() -> l.onDropInSuccess(result));
        }
    }

    private static boolean luhnValid(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static DropInPaymentMethod kindOf(String number) {
        if (number.startsWith("4")) return DropInPaymentMethod.VISA;
        if (number.matches("5[1-5].*|2[2-7].*")) return DropInPaymentMethod.MASTERCARD;
        if (number.matches("3[47].*")) return DropInPaymentMethod.AMEX;
        if (number.matches("6011.*|65.*")) return DropInPaymentMethod.DISCOVER;
        return DropInPaymentMethod.UNKNOWN;
    }
}
