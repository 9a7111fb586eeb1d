// Stand-in for the library exception that IoWrapperException extends (not served): an unchecked
// exception that carries its cause.
package unnamed;

public class SourceException extends RuntimeException {
    public SourceException(Throwable cause) {
        super(cause);
    }
}
