/*
 * Base for a call run against an ApiConnection. Subclasses name the features the call needs, run
 * it with execute, and report how it ended through onFailure with a Status, onException or
 * onComplete. statusFromException turns a remote failure into a Status with the remote-exception
 * code.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaad;

/**
 * A call run on a connection, which reports how it ended.
 */
public abstract class ApiTask {
    public final int type;

    public ApiTask(int type) {
        this.type = type;
    }

    public abstract Feature[] getRequiredFeatures(ApiConnection connection);

    public abstract boolean checkPending(ApiConnection connection);

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException exception);

    public abstract void onComplete(zaad registry, boolean flag);

    public abstract void execute(ApiConnection connection) throws DeadObjectException;

    /** The status of a remote call that failed with this exception. */
    public static Status statusFromException(RemoteException exception) {
        // The message is the exception's simple class name and localized message; for example, a
        // DeadObjectException with message gone gives "DeadObjectException: gone".
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION,
                exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}
