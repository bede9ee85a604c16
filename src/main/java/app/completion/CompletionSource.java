/*
 * Completes a CompletionTask at most once with an exception. It sets the task's state under the
 * task's lock, then tells the waiting listeners outside that lock.
 */
package app.completion;

/**
 * Completes its task.
 */
public final class CompletionSource {
    public final CompletionTask task = new CompletionTask();

    /** Fails the task with this exception, unless it has already completed. */
    public void setException(Exception exception) {
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        // Flushed only after the lock is released, so listeners never run while holding it; a
        // second call returns early and never reaches this flush.
        task.listenerQueue.flush(task);
    }
}
