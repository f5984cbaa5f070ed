// Stand-in for MSAL (Microsoft Authentication Library): the sign-in library is not served here.
// Base of the errors the local sign-in reports; the message always carries the error code.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
