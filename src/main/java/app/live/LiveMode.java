package app.live;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A registration's unregister method: sends it to the client and completes the source. */
public interface LiveMode {
    void dispatch(Object clientKey, TaskCompletionSource taskCompletionSource);
}
