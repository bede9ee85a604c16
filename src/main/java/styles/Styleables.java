/*
 * Exposes the Material library's ForegroundLinearLayout attribute array for use with
 * obtainStyledAttributes.
 */
package styles;

public final class Styleables {
    /** Index 0 is android:foreground, 1 android:foregroundGravity, 2 foregroundInsidePadding. */
    public static final int[] foregroundLayout = com.google.android.material.R.styleable.ForegroundLinearLayout;
}
