/*
 * Checked exception that carries an integer error code next to either a message or a wrapped
 * cause.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(int errorCode, Exception exception) {
        super(exception);
        this.errorCode = errorCode;
    }
}
