// Stand-in for MSAL (Microsoft Authentication Library): an error answered by the sign-in service.
// The local sign-in never raises it; the app's error path tells it apart from client errors.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
