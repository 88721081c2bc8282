/*
 * Unchecked exception whose only state is the Throwable passed as its cause.
 */
package app.error;

public class WrappedException extends RuntimeException {
    private static final long serialVersionUID = -2677230016262426968L;

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
