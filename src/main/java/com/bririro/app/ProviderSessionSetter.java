/*
 * Flow collector that feeds each emitted value into the AnalyticsClient singleton. The value
 * becomes either the enabled flag, or the user id and server name taken from a provider entity. It
 * returns without suspending.
 */
package com.bririro.app;

import app.analytics.AnalyticsClient;

import com.bririro.data.local.entity.ProviderEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kind 0 forwards a boolean flag; any other kind records the provider's user name and server.
 */
public final class ProviderSessionSetter implements FlowCollector {
    public final int kind;

    public ProviderSessionSetter(int kind) {
        this.kind = kind;
    }

    public static final ProviderSessionSetter PROVIDER_SETTER = new ProviderSessionSetter(1);
    public static final ProviderSessionSetter BOOLEAN_SETTER = new ProviderSessionSetter(0);

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (kind != 0) {
            ProviderEntity p = (ProviderEntity) value;
            String user = p != null ? p.getUsername() : null;
            // A null entity or a blank user name sets the user id to null, so a name such as "  "
            // is never sent.
            AnalyticsClient.INSTANCE.setUserId(user != null && !StringsKt.isBlank(user) ? user : null);
            String raw = null;
            if (p != null) {
                String url = p.getServerUrl();
                // The server URL is normalized before the blank check; a null entity or a null URL
                // leaves the server name null.
                raw = url != null ? app.util.UrlUtils.normalizeUrl(url) : null;
            }
            AnalyticsClient.INSTANCE.setServerName(raw != null && !StringsKt.isBlank(raw) ? raw : null);
        } else {
            AnalyticsClient.INSTANCE.setEnabled((Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
