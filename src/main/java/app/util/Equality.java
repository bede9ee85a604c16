/*
 * Calls a's equals only when the references differ and a is non-null, so a null and a non-null are
 * unequal.
 */
package app.util;

public final class Equality {
    /** Null-safe: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
