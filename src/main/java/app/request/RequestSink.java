package app.request;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A registration's register method: sends it to the client and completes the source. */
public interface RequestSink {
    void dispatch(Object clientKey, TaskCompletionSource taskCompletionSource);
}
