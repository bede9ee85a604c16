/*
 * A ThreadPoolExecutor whose core and maximum sizes are both workers. Its queue is unbounded, so
 * tasks beyond the worker count wait rather than being rejected.
 */
package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An executor service with a fixed number of worker threads.
 */
public final class WorkerExecutor extends ThreadPoolExecutor {
    public WorkerExecutor(int workers) {
        super(workers, workers, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
