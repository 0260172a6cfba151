package app.textinput;

import app.pending.ActivityRetainedComponentBuilderImpl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 17 (ServiceCall): drops a call's completion source from its tracker's pending calls once the task
 * completes. Kind 19 (DelayedStateNotifier) holds an application context.
 */
public final class ContextKey implements OnCompleteListener {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ContextKey(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    public ContextKey(int kind, Object value) {
        this(null, kind, value);
    }

    @Override
    public void onComplete(Task task) {
        if (this.kind == 17) {
            ((ActivityRetainedComponentBuilderImpl) this.owner).pendingMap.remove(this.value);
        }
    }
}
