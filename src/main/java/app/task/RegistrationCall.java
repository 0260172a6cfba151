/*
 * Carries a registration or an unregistration request and completes a TaskCompletionSource with
 * its outcome. Mode 0 dispatches a PinStateUtils through the sink of its handler's ActionFactory
 * and records it in the category's registrations map under the holder's insertAdapter; mode 1
 * takes a ProviderInsertAdapter key, removes that entry and dispatches through the live mode of
 * the entry's peer. execute, onStatus and onException turn dispatch failures into task exceptions.
 */
package app.task;

import app.pending.ActivityRetainedComponentBuilderImpl;

import app.action.ActionFactory;

import app.request.RequestSink;

import app.live.LiveMode;

import app.core.MultiTypeHandler;

import com.google.android.gms.common.api.ApiException;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegistrationCall extends ChannelPickerFunctions {

    /**
     * Every outcome goes through this source with trySet calls, so a second completion is ignored
     * rather than thrown.
     */
    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    /**
     * 0 for the PinStateUtils constructor and 1 for the ProviderInsertAdapter one; the int
     * constructor leaves mode at 0 and key null.
     */
    public int mode;

    public Object key;

    public RegistrationCall(PinStateUtils pinStateUtils,
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        super(3);
        this.mode = 0;
        this.key = pinStateUtils;
        this.callback = taskCompletionSource;
    }

    public RegistrationCall(ProviderInsertAdapter listenerKey,
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        super(4);
        this.mode = 1;
        this.key = listenerKey;
        this.callback = taskCompletionSource;
    }

    @Override
    public final boolean isAvailable(CategoryResolver category) {
        // Mode 0 reports available as long as its handler is non-null, since getClass on a null
        // handler throws; other modes are available only while the registrations map has an entry
        // for the key.
        int i = this.mode;
        Object obj = this.key;
        switch ((i)) {
            case 0 -> {
                ((PinStateUtils) obj).handler.getClass();
                return true;
            }
            default -> {
                return (PinStateUtils) category.registrations.get((ProviderInsertAdapter) obj) != null;
            }
        }
    }

    @Override
    public final void onStatus(Status status) {
        this.callback.trySetException(new ApiException(status));
    }

    @Override
    public final void notifyListener(ActivityRetainedComponentBuilderImpl
            activityRetainedComponentBuilderImpl, boolean bl) {
        // Mode 1 goes to releaseSilently and returns; mode 0 and every other value fall out of the
        // switch to acquireSilently.
        switch ((this.mode)) {
            default -> {
                break;
            }
            case 0 -> {
                break;
            }
            case 1 -> {
                releaseSilently(activityRetainedComponentBuilderImpl,
                        bl);
                return;
            }
        }
        acquireSilently(activityRetainedComponentBuilderImpl,
                bl);
        return;
    }

    private final void releaseSilently(
            ActivityRetainedComponentBuilderImpl
                    activityRetainedComponentBuilderImpl, boolean bl) {
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.callback.trySetException(runtimeException);
    }

    public RegistrationCall(int i, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        super(i);
        this.callback = taskCompletionSource;
    }

    @Override
    public final void execute(CategoryResolver category) throws DeadObjectException {
        try {
            // lets the checked exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            this.register(category);
        } catch (DeadObjectException deadObjectException) {
            // DeadObjectException is caught before RemoteException because it is a subclass; it is
            // reported to the task and then rethrown, while any other RemoteException is only
            // reported.
            this.onStatus(ChannelPickerFunctions.statusFromException(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            this.onStatus(ChannelPickerFunctions.statusFromException(remoteException));
        } catch (RuntimeException runtimeException) {
            this.callback.trySetException(runtimeException);
        }
    }

    @Override
    public final com.google.android.gms.common.Feature[] getRequiredFeatures(CategoryResolver category) {
        // Mode 0 reads the feature array from its own handler; other modes read it from the
        // registered entry and give null when the key has no entry.
        int i = this.mode;
        Object obj = this.key;
        switch (i) {
            case 0:
                return (com.google.android.gms.common.Feature[]) ((PinStateUtils)obj).handler.secondary;
            default: {
                PinStateUtils entry = (PinStateUtils)category.registrations.get((ProviderInsertAdapter)obj);
                return entry == null ? null : (com.google.android.gms.common.Feature[]) entry.handler.secondary;
            }
        }
    }

    private void acquireSilently(ActivityRetainedComponentBuilderImpl
            activityRetainedComponentBuilderImpl, boolean bl) {
    }

    public final void register(CategoryResolver category) {
        Object obj = this.key;
        switch (this.mode) {
            case 0: {
                PinStateUtils pinStateUtils = (PinStateUtils)obj;
                // Dispatch comes before the map insert, so if dispatch throws, no registration is
                // recorded.
                MultiTypeHandler multiTypeHandler = pinStateUtils.handler;
                ((RequestSink)((ActionFactory)multiTypeHandler.tertiary).sink).dispatch(
                        category.clientKey, this.callback);
                ScoreState holder = (ScoreState)multiTypeHandler.primary;
                // A null insertAdapter skips the record, so a later unregistration cannot find
                // this entry and completes with false.
                if (holder.insertAdapter != null) {
                    category.registrations.put(holder.insertAdapter, pinStateUtils);
                }
                return;
            }
            default: {
                // The entry is removed before dispatching, so it is gone even if the dispatch
                // throws.
                Object obj2 = category.registrations.remove((ProviderInsertAdapter)obj);
                if (obj2 != null) {
                    PinStateUtils pinStateUtils = (PinStateUtils)obj2;
                    ((LiveMode)((ActionFactory)pinStateUtils.peer.primary).liveMode).dispatch(category.clientKey, this.callback);
                    ((ScoreState)pinStateUtils.handler.primary).insertAdapter = null;
                    return;
                }
                // Example: unregistering a key that was never registered, or was already removed,
                // dispatches nothing and completes the task with false.
                this.callback.trySetResult(Boolean.FALSE);
                return;
            }
        }
    }
}
