package app.ui.settings;

import a8.a_2;

import com.bririro.domain.model.Provider;

import app.futures.DrawingHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.LongListHelper;

public final class ProviderSelectionSync extends b8.i_2 implements k8.e_2 {
    public final k0.g0_2 selectedId;
    public final SettingsUiState settings;

    public ProviderSelectionSync(SettingsUiState settingsUiState, k0.g0_2 mutableState, Z7.c_2 continuation) {
        this.settings = settingsUiState;
        this.selectedId = mutableState;
        super(2, continuation);
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new ProviderSelectionSync(this.settings, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderSelectionSync) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(V7.F_2.a);
    }

    /**
     * Keeps the selected provider id valid against the current provider list. If the id is not
     * among the providers, it falls back to the UI state's selectedId, or else to the first
     * provider.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        SettingsUiState settingsUiState = this.settings;
        List list = settingsUiState.providers;
        // The list is sized to the provider count, and the ids go into a set for the membership
        // check.
        ArrayList arrayList = new ArrayList(W7.p_2.g0(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            LongListHelper.addLong(((Provider) iterator.next()).getId(), arrayList);
        }
        Set providerIds = W7.o_2.a1(arrayList);
        k0.g0_2 mutableState = this.selectedId;
        // Fall back to the preferred or first provider when the selection no longer exists
        if (!DrawingHelpersKt.containsLongValue(((Number) mutableState.getValue()).longValue(), providerIds)) {
            Long l = settingsUiState.selectedId;
            // x0 is applied to the provider list when selectedId is null, so an empty provider
            // list with no stored selection reaches it with nothing to pick.
            mutableState.setValue(Long.valueOf(l != null ? l.longValue() : ((Provider) W7.o_2.x0(list)).getId()));
        }
        return V7.F_2.a;
    }
}
