/*
 * Sends one request described by a RequestSpec and reports its outcome through a
 * TaskCompletionSource. execute dispatches through the feature source of the wrapped spec; remote
 * and runtime failures become task exceptions, while a DeadObjectException is rethrown to the
 * caller without being reported. notifyListener records the task in the builder's pending map and
 * attaches a completion listener.
 */
package app.task;

import app.spec.RequestSpec;

import app.pending.ActivityRetainedComponentBuilderImpl;

import app.textinput.ContextKey;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.ResolvableApiException;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ServiceCall extends ChannelPickerFunctions {

    public final CategoryListState filter;
    public final RequestSpec request;

    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public ServiceCall(int i,
            RequestSpec remoteCallSafe, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource,
            CategoryListState listener) {
        super(i);
        this.callback = taskCompletionSource;
        this.request = remoteCallSafe;
        this.filter = listener;
        // Example: i of 2 with autoResolve true throws here; the fields are already set, but the
        // object never reaches a caller.
        if (i == 2 && remoteCallSafe.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isAvailable(CategoryResolver category) {
        // Availability is just the spec's autoResolve flag.
        return this.request.autoResolve;
    }

    @Override
    public final void onStatus(Status status) {
        // fails on a missing filter
        this.filter.getClass();
        // A status carrying a non-null p becomes a resolvable exception, and any other status
        // becomes a plain ApiException.
        ApiException apiException = status.getResolution() != null
                ? new ResolvableApiException(status)
                : new ApiException(status);
        // trySetException leaves an already completed task unchanged.
        this.callback.trySetException(apiException);
    }

    @Override
    public final void notifyListener(ActivityRetainedComponentBuilderImpl
            activityRetainedComponentBuilderImpl, boolean bl) {
        ((Map) activityRetainedComponentBuilderImpl.pendingMap).put(this.callback, Boolean.valueOf(bl));
        // The map entry is written before the listener is attached, so it is present by the time
        // the listener can first run.
        this.callback.getTask().addOnCompleteListener(new ContextKey(activityRetainedComponentBuilderImpl, 17,
                this.callback));
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.callback.trySetException(runtimeException);
    }

    @Override
    public final void execute(CategoryResolver category) {
        try {
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.callback;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (DeadObjectException) null;
                }
                RequestSpec request = this.request;
                ((FeedSource)((RequestSpec)request.wrapped).features)
                        .dispatch(category.clientKey, taskCompletionSource);
                return;
            } catch (DeadObjectException deadObjectException) {
                // Unlike the other failures this is not reported to the task; it leaves the inner
                // try and is rethrown by the outer catch.
                throw deadObjectException;
            } catch (RemoteException remoteException) {
                this.onStatus(ChannelPickerFunctions.statusFromException(remoteException));
                return;
            } catch (RuntimeException runtimeException) {
                taskCompletionSource.trySetException(runtimeException);
                return;
            }
        } catch (Throwable thrown) {
            // execute declares no checked exceptions, so sneakyThrow lets DeadObjectException, or
            // anything thrown by onStatus, escape unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final com.google.android.gms.common.Feature[] getRequiredFeatures(CategoryResolver category) {
        // This reads the spec's own features, while execute dispatches through the wrapped spec's
        // features.
        return (com.google.android.gms.common.Feature[]) this.request.features;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast never fails and the
        // original throwable propagates.
        throw (T) thrown;
    }
}
