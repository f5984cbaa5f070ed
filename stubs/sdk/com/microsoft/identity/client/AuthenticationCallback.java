// Stand-in for MSAL (Microsoft Authentication Library): receives the end of an interactive
// sign-in, on the main thread.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
