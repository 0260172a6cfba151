package app.action;

/** A registration's two remote methods: the register one (sink) and the unregister one (liveMode). */
public final class ActionFactory {
    public final Object sink;
    public final Object liveMode;

    public ActionFactory(Object sink, Object liveMode) {
        this.sink = sink;
        this.liveMode = liveMode;
    }
}
