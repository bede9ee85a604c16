/*
 * Exercises the history list rows of MainActivity under Robolectric. Before each test, two links
 * are opened so the list shows them newest first. Each test then clicks a row's play, delete or
 * copy button, or drags a row sideways, and checks the resulting rows, started intent, clipboard
 * or toast. The last test checks DeeplinkItemCallback's item and content equality directly. Screen
 * drives every step and settles the main looper, so rows() reads the list after its diffs and
 * animations finish.
 */
package com.app.deeplinktester;

import static com.app.deeplinktester.Screen.open;
import static com.app.deeplinktester.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.deeplinktester.activity.MainActivity;

import data.DeeplinkEntry;

import diff.DeeplinkItemCallback;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryRowsTest {
    private MainActivity activity;

    @Before
    public void saveTwoLinks() {
        activity = Screen.start();
        open(activity, "myapp://one");
        open(activity, "myapp://two");
        assertEquals(List.of("myapp://two", "myapp://one"), rows(activity));
        // Drains the intents queued by the two opens, so a later getNextStartedActivity sees only
        // what the test itself starts; the empty body is all the loop needs.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    /**
     * row is a child index of the RecyclerView, with 0 as the top row, the same order rows()
     * reads; settling lets the click's work and the list update finish before any assertion.
     */
    private void click(int row, int button) {
        activity.binding.recyclerView.getChildAt(row).findViewById(button).performClick();
        Screen.settle();
    }

    @Test
    public void playOpensTheRowsLinkAndMovesItToTheTop() {
        click(1, R.id.playButton);
        assertEquals("myapp://one", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(List.of("myapp://one", "myapp://two"), rows(activity));
    }

    @Test
    public void deleteRemovesTheRowsLink() {
        click(0, R.id.deleteButton);
        assertEquals(List.of("myapp://one"), rows(activity));
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        click(1, R.id.copyButton);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("myapp://one", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Deeplink Copied : myapp://one", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipingARowDeletesItsLink() {
        RecyclerView list = activity.binding.recyclerView;
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // A rightward drag: down at x=10, then ten moves 10 ms apart, each a tenth of the width
        // further, then up at the right edge at 110 ms. With a 320 px list, x runs 42, 74, … 330,
        // so the row is dragged across the whole width.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 10 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        Screen.settle();
        assertEquals(List.of("myapp://one"), rows(activity));
    }

    @Test
    public void rowsAreTheSameItemByLinkAndTheSameContentsByLinkAndTime() {
        DeeplinkItemCallback rules = new DeeplinkItemCallback();
        DeeplinkEntry entry = new DeeplinkEntry("myapp://one", 1);
        // Identity depends on the link alone: the same link with timestamps 1 and 2 is still one
        // item, while a different link at the same time is not.
        assertTrue(rules.areItemsTheSame(entry, new DeeplinkEntry("myapp://one", 2)));
        assertFalse(rules.areItemsTheSame(entry, new DeeplinkEntry("myapp://two", 1)));
        // Contents need both fields equal, so the same link at times 1 and 2 counts as changed
        // content.
        assertTrue(rules.areContentsTheSame(entry, new DeeplinkEntry("myapp://one", 1)));
        assertFalse(rules.areContentsTheSame(entry, new DeeplinkEntry("myapp://one", 2)));
    }
}
