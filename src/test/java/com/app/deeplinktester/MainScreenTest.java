/*
 * Tests MainActivity's main screen end to end under Robolectric, each test on a fresh activity
 * from Screen.start. It covers binding through the generated mapper, the action button following
 * the text field, and opening links. Opening a link should start an ACTION_VIEW intent and record
 * the link newest first with no repeats. Failures should toast and record nothing. History written
 * straight into the database should be shown on start. The mapper's errors for missing or wrong
 * tags and its null for unknown layouts are checked without an activity.
 */
package com.app.deeplinktester;

import static com.app.deeplinktester.Screen.open;
import static com.app.deeplinktester.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.HistoryBinding;

import com.app.deeplinktester.activity.MainActivity;

import data.HistoryDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void screenOpensBoundThroughTheMapper() {
        MainActivity activity = Screen.start();
        assertTrue(activity.binding instanceof HistoryBinding);
        // The field starts empty, so the button starts disabled.
        assertFalse(activity.binding.actionButton.isEnabled());
        assertEquals("History", ((TextView) activity.findViewById(R.id.historyText)).getText().toString());
        assertEquals(List.of(), rows(activity));
    }

    @Test
    public void openingALinkStartsItAndSavesItNewestFirst() {
        MainActivity activity = Screen.start();
        open(activity, "myapp://one");
        open(activity, "myapp://two");
        // Three opens of one, two, one leave two rows. The repeated link appears once, moved to
        // the top, giving [one, two].
        open(activity, "myapp://one");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("myapp://one", started.getDataString());
        assertEquals(Arrays.asList("myapp://one", "myapp://two"), rows(activity));
    }

    @Test
    public void failuresShowAToastAndSaveNothing() {
        MainActivity activity = Screen.start();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(activity, "nohandler://x");
        assertEquals("No App found to handle this deeplink", ShadowToast.getTextOfLatestToast());
        // A null link takes the other failure path, with its own toast text.
        activity.openDeepLink(null);
        assertEquals("Please enter the correct deeplink", ShadowToast.getTextOfLatestToast());
        // Settle before reading rows, so a save queued by either failure would already be visible.
        Screen.settle();
        assertEquals(List.of(), rows(activity));
    }

    @Test
    public void historyIsReadFromTheDatabaseOnStart() {
        // Writes a row into the history table's link and timestamp columns before any activity
        // exists, then closes this helper, so only the activity's own read can put it on screen.
        ContentValues row = new ContentValues();
        row.put("link", "myapp://saved");
        row.put("timestamp", 5L);
        HistoryDatabase database = new HistoryDatabase(RuntimeEnvironment.getApplication());
        database.getWritableDatabase().insert("history", null, row);
        database.close();
        assertEquals(List.of("myapp://saved"), rows(Screen.start()));
    }

    @Test
    public void actionButtonIsEnabledOnlyWhileTheFieldHoldsText() {
        MainActivity activity = Screen.start();
        TextView field = activity.binding.outlinedTextField.getEditText();
        // The enabled state is checked after each edit, both ways: text enables the button, and
        // clearing it disables it again.
        field.setText("x");
        assertTrue(activity.binding.actionButton.isEnabled());
        field.setText("");
        assertFalse(activity.binding.actionButton.isEnabled());
    }

    @Test
    public void mapperRefusesMissingAndWrongTagsAndIgnoresOtherLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A view with no tag for activity_main throws a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        view.setTag("layout/recyclerview_item_0");
        // A tag naming another layout throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        // A layout id the mapper does not know gives null instead of throwing.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
    }
}
