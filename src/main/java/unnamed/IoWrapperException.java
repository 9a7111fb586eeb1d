package unnamed;

import java.io.IOException;

/**
 * Lets an IOException travel as a SourceException with the original as its cause.
 */
public final class IoWrapperException extends SourceException {
    /**
     * Creates a new instance that wraps the given {@link IOException}.
     *
     * @param ioException The {@link IOException} to be wrapped.
     */
    public IoWrapperException(IOException ioException) {
        super(ioException);
    }
}
