package app.task;

import java.util.HashMap;
import java.util.Map;

/** The connected client a call runs against: its client key and the listener registrations it keeps by key. */
public final class CategoryResolver {
    public final Object clientKey;
    public final Map<ProviderInsertAdapter, PinStateUtils> registrations = new HashMap<>();

    public CategoryResolver(Object clientKey) {
        this.clientKey = clientKey;
    }
}
