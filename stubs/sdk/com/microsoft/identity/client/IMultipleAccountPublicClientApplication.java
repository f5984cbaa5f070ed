// Stand-in for MSAL (Microsoft Authentication Library): a client that may hold several accounts.
package com.microsoft.identity.client;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    /** Signs in interactively; the end is told to the parameters' callback. */
    void acquireToken(AcquireTokenParameters parameters);
}
