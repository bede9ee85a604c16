/*
 * ApiTask that, when run against an ApiConnection, removes the registration stored under a null
 * key and completes its CompletionSource's task with Boolean.FALSE. Failures go into the same
 * task. A Status is wrapped in a StatusException, and a RuntimeException is set as is. onComplete
 * does nothing.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.completion.CompletionSource;
import app.completion.CompletionTask;
import com.google.android.gms.common.Feature;
import app.tasks2.StatusException;

import com.google.android.gms.common.api.Status;

public final class ResultDispatcher extends ApiTask {
    public final CompletionSource completionSource;

    public ResultDispatcher(CompletionSource completionSource) {
        super(4);
        this.completionSource = completionSource;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection connection) {
        connection.registrations.get(null);
        return null;
    }

    @Override
    public final boolean checkPending(ApiConnection connection) {
        connection.registrations.get(null);
        return false;
    }

    @Override
    public final void onFailure(Status status) {
        // Wrapping the Status lets waiters on the task read the failure as an exception.
        StatusException apiException = new StatusException(status);
        this.completionSource.setException(apiException);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.completionSource.setException(runtimeException);
    }

    @Override
    public final void onComplete(com.google.android.gms.common.api.internal.zaad registry, boolean flag) {
    }

    @Override
    public final void execute(ApiConnection connection) throws DeadObjectException {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            removeAndComplete(connection);
        } catch (DeadObjectException e) {
            onFailure(ApiTask.statusFromException(e));
            throw e;
        } catch (RuntimeException e) {
            // Runtime errors settle the task exceptionally instead of escaping execute.
            this.completionSource.setException(e);
        } catch (RemoteException e) {
            // Any other RemoteException is turned into a Status and reported like a failure,
            // without rethrowing.
            onFailure(ApiTask.statusFromException(e));
        }
    }

    // Drops the registration and completes the task with FALSE unless it is already completed.
    public final void removeAndComplete(ApiConnection connection) {
        connection.registrations.remove(null);
        CompletionTask task = this.completionSource.task;
        Boolean bool = Boolean.FALSE;
        // Checking and setting completed under the task's lock means only the first completer
        // wins; a task already settled, for example by an exception, keeps its outcome.
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = bool;
        }
        // Listeners are flushed after the lock is released, so their code runs without holding
        // task.lock.
        task.listenerQueue.flush(task);
    }
}
