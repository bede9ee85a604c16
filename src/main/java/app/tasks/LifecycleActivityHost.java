/*
 * Lets a caller get the Activity whose lifecycle an implementer follows.
 */
package app.tasks;

import android.app.Activity;

public interface LifecycleActivityHost {
    Activity getLifecycleActivity();
}
