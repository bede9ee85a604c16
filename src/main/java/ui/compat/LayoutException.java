/*
 * A checked exception that wraps another throwable as its cause.
 */
package ui.compat;

public final class LayoutException extends Exception {
    public LayoutException(Throwable cause) {
        super(cause);
    }
}
