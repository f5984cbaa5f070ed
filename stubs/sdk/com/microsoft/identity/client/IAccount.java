// Stand-in for MSAL (Microsoft Authentication Library): the account a token was issued to.
package com.microsoft.identity.client;

public interface IAccount {
    String getUsername();
}
