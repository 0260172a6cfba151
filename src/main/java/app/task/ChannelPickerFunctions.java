package app.task;

import app.pending.ActivityRetainedComponentBuilderImpl;
import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * A remote call of RegistrationCall's and ServiceCall's kind: its kind number, how it runs against a client, how
 * it reports a status or an exception, and how it tells the call tracker of itself (written from those two).
 */
public abstract class ChannelPickerFunctions {
    public final int kind;

    public ChannelPickerFunctions(int kind) {
        this.kind = kind;
    }

    public abstract boolean isAvailable(CategoryResolver category);

    public abstract void onStatus(Status status);

    public abstract void notifyListener(ActivityRetainedComponentBuilderImpl tracker, boolean bl);

    public abstract void onException(RuntimeException runtimeException);

    public abstract void execute(CategoryResolver category) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(CategoryResolver category);

    /** The status a failed remote call reports: the exception's class and message. */
    public static Status statusFromException(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }
}
