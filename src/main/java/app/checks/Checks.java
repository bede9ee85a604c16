/*
 * Throws a NullPointerException with a fixed message for a null argument, and otherwise returns
 * the argument unchanged.
 */
package app.checks;

public final class Checks {
    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
