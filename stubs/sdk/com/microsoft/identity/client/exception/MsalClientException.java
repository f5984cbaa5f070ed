// Stand-in for MSAL (Microsoft Authentication Library): an error raised on the device (bad
// configuration, unreadable config file).
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
