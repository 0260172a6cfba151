package app.task;

import com.google.android.gms.tasks.TaskCompletionSource;

/** ServiceCall's remote method: sends the request to the client and completes the source. */
public interface FeedSource {
    void dispatch(Object clientKey, TaskCompletionSource taskCompletionSource);
}
