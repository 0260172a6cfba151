package app.spec;

/** A remote request: the features it needs, whether it may auto-resolve them, and the request it wraps. */
public final class RequestSpec {
    public final Object features;
    public final boolean autoResolve;
    public final Object wrapped;

    public RequestSpec(Object features, boolean autoResolve, Object wrapped) {
        this.features = features;
        this.autoResolve = autoResolve;
        this.wrapped = wrapped;
    }
}
