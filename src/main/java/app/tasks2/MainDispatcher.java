/*
 * Creates one shared dispatcher when the class loads, from a WorkerExecutor and the main looper,
 * and exposes the executor as a field; only the executor is kept.
 */
package app.tasks2;

import android.os.Looper;

import executors.WorkerExecutor;

public final class MainDispatcher {

    public static final MainDispatcher instance;
    public final WorkerExecutor executor;

    static {
        WorkerExecutor workerExecutor = new WorkerExecutor(3);
        Looper mainLooper = Looper.getMainLooper();
        instance = new MainDispatcher(workerExecutor, mainLooper);
    }

    // The looper is accepted but not kept.
    public MainDispatcher(WorkerExecutor executorService, Looper mainLooper) {
        this.executor = executorService;
    }
}
