// Stand-in for MSAL (Microsoft Authentication Library): the outcome of a successful sign-in.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
