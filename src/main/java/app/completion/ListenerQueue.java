/*
 * Collects listeners for a task and hands each one the task once when flushed, then forgets it.
 */
package app.completion;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Listeners waiting for a task. flush tells each listener that was added once.
 */
public final class ListenerQueue {
    private final List<Consumer<CompletionTask>> listeners = new ArrayList<>();

    public synchronized void add(Consumer<CompletionTask> listener) {
        listeners.add(listener);
    }

    public void flush(CompletionTask task) {
        List<Consumer<CompletionTask>> waiting;
        synchronized (this) {
            // Copies and clears under the lock so listeners run outside it; a listener added
            // during a flush stays in the list for a later flush rather than being told twice.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Consumer<CompletionTask> listener : waiting) {
            listener.accept(task);
        }
    }
}
