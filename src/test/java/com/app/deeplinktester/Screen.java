/*
 * Helpers that start MainActivity, type and submit a link, and read the history list as shown.
 * Every step that changes the screen ends in settle(), so callers always read the state after
 * pending looper work is done.
 */
package com.app.deeplinktester;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.deeplinktester.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Drives the main screen as a person would, for the tests. */
final class Screen {
    static MainActivity start() {
        // The library keeps its first Application in a static; each test has a new one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // setup() takes the activity through create, start, resume and visible, so the binding and
        // list are laid out before use.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static void open(MainActivity activity, String link) {
        activity.binding.outlinedTextField.getEditText().setText(link);
        activity.binding.actionButton.performClick();
        settle();
    }

    /** Runs the main looper until the list's background diffs and animations are done. */
    static void settle() {
        // Six rounds of 500 ms looper time, about 3 s in all. The 30 ms real sleep between rounds
        // gives background threads time to post their results, which the next idle round then
        // runs.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The links shown in the history list, top first. */
    static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.binding.recyclerView;
        List<String> rows = new ArrayList<>();
        // Counts only laid-out children, so rows scrolled past the visible area are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return rows;
    }
}
