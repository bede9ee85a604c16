/*
 * Holds the state that CompletionSource writes under lock, and the listener queue it flushes once
 * the task has completed.
 */
package app.completion;

/**
 * The outcome of a call: a result or an exception, set once under lock.
 */
public final class CompletionTask {
    public final Object lock = new Object();
    public boolean completed;
    public Object result;
    public Exception exception;
    public final ListenerQueue listenerQueue = new ListenerQueue();
}
