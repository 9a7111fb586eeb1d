package unnamed;

/**
 * Checked exception that carries a numeric error code beside its message or cause.
 */
public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int i, String str) {
        super(str);
        errorCode = i;
    }

    public ErrorCodeException(int i, Exception exception) {
        super(exception);
        errorCode = i;
    }
}
