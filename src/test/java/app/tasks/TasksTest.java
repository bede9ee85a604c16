/*
 * Robolectric tests for the task helpers. They check that LifecycleFragment forwards every event
 * to its callbacks and restores their saved state, and that ResultDispatcher completes a
 * CompletionSource only once. They also cover ResultKey equality, FeatureVersion's null check,
 * MainDispatcher's executor thread and the per-thread randoms from SecureRandomProvider.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.completion.CompletionSource;
import app.tasks2.MainDispatcher;
import app.tasks2.StatusException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import security.random.SecureRandomProvider;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Records each lifecycle event as a string so their order can be asserted. It saves a string
     * counting the events so far, which shows at what point the state was saved.
     */
    static final class Recorder extends LifecycleCallback {
        final List<String> events = new ArrayList<>();

        Recorder() {
            // Passes null to the base constructor, because the test reaches the callbacks only
            // through the fragment.
            super(null);
        }

        @Override public void onCreate(Bundle saved) { events.add("create " + (saved == null ? null : saved.getString("v"))); }
        @Override public void onStart() { events.add("start"); }
        @Override public void onResume() { events.add("resume"); }
        @Override public void onStop() { events.add("stop"); }
        @Override public void onDestroy() { events.add("destroy"); }
        @Override public void onActivityResult(int request, int result, Intent data) { events.add("result " + request); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { events.add("dump"); }
        @Override public void onSaveInstanceState(Bundle out) { out.putString("v", "state of " + events.size()); }
    }

    @Test
    public void lifecycleFragmentPassesEveryEventToEachCallback() {
        // setup takes the activity through create, start and resume, so the fragment added next
        // catches up to resumed.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        LifecycleFragment fragment = new LifecycleFragment();
        Recorder recorder = new Recorder();
        // Registered before the fragment is added, so it sees onCreate with no saved state and
        // logs create null.
        fragment.callbacks.put("k", recorder);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        manager.beginTransaction().add(fragment, "f").commitNow();
        // The fragment reports 3 once resumed, 4 after stop and 5 after destroy, as the asserts
        // below check.
        assertEquals(3, fragment.lifecycleState);
        assertSame(controller.get(), fragment.getLifecycleActivity());
        fragment.onActivityResult(7, 0, null);
        fragment.dump("", null, new PrintWriter(new StringWriter()), new String[0]);
        // Saved after result and dump, so events holds five entries and the bundle gets "state of
        // 5".
        Fragment.SavedState saved = manager.saveFragmentInstanceState(fragment);
        // Recorder doesn't override onPause, so pausing adds no event; stop and destroy are
        // recorded.
        controller.pause().stop();
        assertEquals(4, fragment.lifecycleState);
        controller.destroy();
        assertEquals(5, fragment.lifecycleState);
        // A new fragment with the saved state and the same recorder, so its onCreate logs "create
        // state of 5".
        LifecycleFragment restored = new LifecycleFragment();
        restored.callbacks.put("k", recorder);
        restored.setInitialSavedState(saved);
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(restored, "f").commitNow();
        // Both fragments' events appear in one list, in order, with the second onCreate carrying
        // the state saved at five events.
        assertEquals(List.of("create null", "start", "resume", "result 7", "dump", "stop", "destroy",
                        "create state of 5", "start", "resume"),
                recorder.events);
    }

    @Test
    public void executeDropsTheRegistrationAndCompletesWithFalseOnce() throws Exception {
        CompletionSource source = new CompletionSource();
        int[] told = {0};
        source.task.listenerQueue.add(task -> told[0]++);
        ApiConnection connection = new ApiConnection();
        // Stored under a null key, which HashMap accepts; the test expects execute to empty the
        // map.
        connection.registrations.put(null, "registration");
        ResultDispatcher dispatcher = new ResultDispatcher(source);
        // The second execute must change nothing, so the listener is told only once and the result
        // stays FALSE.
        dispatcher.execute(connection);
        dispatcher.execute(connection);
        assertTrue(connection.registrations.isEmpty());
        assertEquals(Boolean.FALSE, source.task.result);
        assertEquals(1, told[0]);
    }

    @Test
    public void failuresFailTheTaskAndACompletedTaskStaysAsItIs() throws Exception {
        Status status = new Status(8, "failed");
        CompletionSource failed = new CompletionSource();
        // onFailure must fail the task with a StatusException carrying the very Status it was
        // given.
        new ResultDispatcher(failed).onFailure(status);
        assertSame(status, ((StatusException) failed.task.exception).getStatus());

        CompletionSource thrown = new CompletionSource();
        ResultDispatcher dispatcher = new ResultDispatcher(thrown);
        RuntimeException exception = new IllegalStateException();
        // The exception completes the task first, so the later execute leaves result null and the
        // exception as it was.
        dispatcher.onException(exception);
        dispatcher.execute(new ApiConnection());
        assertSame(exception, thrown.task.exception);
        assertNull(thrown.task.result);
    }

    @Test
    public void resultKeysAreEqualExactlyWhenAllThreeFieldsAre() {
        // An anonymous options instance, compared by identity unless ResultKey treats it
        // otherwise.
        Api.ApiOptions options = new Api.ApiOptions() { };
        // Keys built from the same three values must be equal and hash alike, and changing options
        // or tag breaks equality.
        ResultKey key = new ResultKey(null, options, "tag");
        assertEquals(key, new ResultKey(null, options, "tag"));
        assertEquals(key.hashCode(), new ResultKey(null, options, "tag").hashCode());
        assertNotEquals(key, new ResultKey(null, null, "tag"));
        assertNotEquals(key, new ResultKey(null, options, "other"));
    }

    @Test
    public void featureVersionRefusesANullFeature() {
        // Construction must reject a null feature with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new FeatureVersion(null, 1));
    }

    @Test
    public void mainDispatcherRunsWorkOnItsExecutor() throws Exception {
        // The submitted task returns the thread that ran it, which must not be the test thread.
        assertNotSame(Thread.currentThread(), MainDispatcher.instance.executor.submit(Thread::currentThread).get());
    }

    @Test
    public void eachThreadGetsItsOwnRandom() throws Exception {
        SecureRandomProvider provider = new SecureRandomProvider();
        Random mine = provider.getRandom();
        // The same thread asking twice gets the same object.
        assertSame(mine, provider.getRandom());
        Random[] other = new Random[1];
        // A second thread asks, and must get a different instance from the test thread's.
        Thread thread = new Thread(() -> other[0] = provider.getRandom());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
        assertTrue(other[0] instanceof Random);
    }
}
