/*
 * Produces a value from the stored list when invoked, chosen by variant: a snapshot state holding
 * the first provider's id, or the result of one of two kotlinx.serialization helpers.
 */
package app.ui.settings;

import com.bririro.domain.model.Provider;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProviderIdLoader implements Function0 {
    public final int variant;
    public final List items;

    public ProviderIdLoader(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0:
                // An empty list gives null here, so the state then starts as null instead of an
                // id.
                Provider provider = (Provider) kotlin.collections.CollectionsKt.firstOrNull(this.items);
                // Structural equality means that setting an equal id later does not count as a
                // change.
                result = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(provider != null ? Long.valueOf(provider.getId()) : null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 1:
                result = kotlinx.serialization.l.c(this.items);
                break;
            default:
                result = kotlinx.serialization.l.f(this.items);
                break;
        }
        return result;
    }
}
