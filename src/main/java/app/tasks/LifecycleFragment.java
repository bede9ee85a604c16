/*
 * Fragment that forwards each lifecycle event to every LifecycleCallback held in callbacks, after
 * first running the Fragment's own handling. It records the latest phase in lifecycleState. Saved
 * state is split per callback: onSaveInstanceState writes each callback's state into its own
 * nested Bundle under that callback's String key. onCreate then hands each callback the nested
 * Bundle stored under the same key.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.collection.CompactMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleActivityHost {
    /**
     * Keyed by String names that double as Bundle keys for each callback's saved state; the
     * synchronized wrapper guards single map operations from other threads.
     */
    public final Map callbacks = Collections.synchronizedMap(new CompactMap());
    /**
     * Last phase reached: 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped, 5
     * destroyed.
     */
    public int lifecycleState = 0;
    /**
     * The Bundle given to onCreate, kept as is; null on a fresh start.
     */
    public Bundle savedState;

    static {
        new WeakHashMap<>();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.lifecycleState = 4;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleState = 5;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycleState = 3;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override
    public final Activity getLifecycleActivity() {
        // getHost is null once the fragment is detached, so callers must handle a null Activity.
        Object host = getHost();
        if (host == null) {
            return null;
        }
        return (Activity) host;
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleState = 1;
        this.savedState = bundle;
        // On a fresh start (bundle null) every callback gets null; otherwise each gets the nested
        // Bundle saved under its key, or null if none was saved for that key.
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            // A fresh Bundle per callback keeps callbacks from overwriting each other's entries;
            // with keys "a" and "b" the outer Bundle ends up holding two nested Bundles.
            Bundle callbackBundle = new Bundle();
            ((LifecycleCallback) entry.getValue()).onSaveInstanceState(callbackBundle);
            bundle.putBundle((String) entry.getKey(), callbackBundle);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.lifecycleState = 2;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }
}
