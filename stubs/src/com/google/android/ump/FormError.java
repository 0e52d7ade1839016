// Stand-in for the User Messaging Platform (UMP): FormError, an error code plus a message.
package com.google.android.ump;

public final class FormError {
    /** Error codes as the library numbers them (FormError.ErrorCode). */
    static final int INTERNAL_ERROR = 1;
    static final int INVALID_OPERATION = 3;

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FormError{errorCode=" + errorCode + ", message=" + message + "}";
    }
}
