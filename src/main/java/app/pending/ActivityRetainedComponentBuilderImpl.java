package app.pending;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The tracker of pending calls: each call's completion source and whether it was best-effort (ServiceCall's
 * notifyListener). DelayedStateNotifier builds one of kind 18 around an application context.
 */
public final class ActivityRetainedComponentBuilderImpl {
    public final Map<Object, Boolean> pendingMap = Collections.synchronizedMap(new WeakHashMap<>());
    public final int kind;
    public final Object value;

    public ActivityRetainedComponentBuilderImpl() {
        this(0, null);
    }

    public ActivityRetainedComponentBuilderImpl(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
