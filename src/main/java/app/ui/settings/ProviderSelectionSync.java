/*
 * Keeps a selected provider id valid against the provider list in a SettingsUiState, as a
 * coroutine body run with a CoroutineScope receiver. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy straight through invokeSuspend, which finishes without
 * suspending. The body collects every provider id into a set. When the held selection is null or
 * fails the containsLongValue check against that set, it writes a replacement into the shared
 * MutableState. Otherwise the selection is left untouched.
 */
package app.ui.settings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bririro.domain.model.Provider;

import app.futures.DrawingHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


public final class ProviderSelectionSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState selectedId;
    public final SettingsUiState settings;

    public ProviderSelectionSync(SettingsUiState settingsUiState, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.settings = settingsUiState;
        this.selectedId = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProviderSelectionSync(this.settings, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderSelectionSync) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsUiState settingsUiState = this.settings;
        List list = settingsUiState.providers;
        // The list is presized to the provider count.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Long.valueOf(((Provider) iterator.next()).getId()));
        }
        Set providerIds = kotlin.collections.CollectionsKt.toSet(arrayList);
        androidx.compose.runtime.MutableState mutableState = this.selectedId;
        // Fall back to the preferred or first provider when the selection no longer exists
        Object current = mutableState.getValue();
        if (current == null || !DrawingHelpersKt.containsLongValue(((Number) current).longValue(), providerIds)) {
            Long l = settingsUiState.selectedId;
            // The first provider is used when selectedId is null; an empty provider list with
            // no stored selection clears the selection.
            Provider firstProvider = (Provider) kotlin.collections.CollectionsKt.firstOrNull(list);
            // With provider ids 3 and 7 and a held selection of 5, a stored selectedId of 9 gives
            // 9, while a null selectedId gives 3.
            mutableState.setValue(l != null ? l : (firstProvider != null ? Long.valueOf(firstProvider.getId()) : null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
