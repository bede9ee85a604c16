/*
 * Wraps a Play services Status so it can be thrown and caught by this type.
 */
package app.tasks2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
