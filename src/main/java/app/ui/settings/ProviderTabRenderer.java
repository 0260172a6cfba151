/*
 * Draws one provider tab in a lazy list, taking the item scope, item index, composer and change
 * flags the list passes in. It looks the provider up by index and marks it as current when its id
 * matches currentProvider. It marks it as selected when its id matches uiState.selectedId, then
 * hands these flags to GuideFlowComposables.ProviderSelectorTab together with a click callback.
 * The callback is remembered in the composer and rebuilt only when the selection state or the
 * provider instance changes.
 */
package app.ui.settings;

import com.bririro.domain.model.Provider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.ui.ItemAction;

public final class ProviderTabRenderer implements kotlin.jvm.functions.Function4 {
    public final List providers;
    public final Provider currentProvider;
    public final SettingsUiState uiState;
    public final androidx.compose.runtime.MutableState selectionState;

    public ProviderTabRenderer(List list, Provider provider, SettingsUiState settingsUiState, androidx.compose.runtime.MutableState mutableState) {
        this.providers = list;
        this.currentProvider = provider;
        this.uiState = settingsUiState;
        this.selectionState = mutableState;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        // Compose change flags for the item scope and the index
        int dirty;
        // When the low bits of changed carry no result for an argument, the composer compares that
        // argument itself. It ORs in 4 or 32 when the argument changed, and 2 or 16 when it did
        // not.
        if ((changed & 6) == 0) {
            dirty = (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146 and the composer is skipping.
        // With changed 0 and nothing changed, dirty is 18 and 18 & 0x93 is 18, so the tab is
        // drawn.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if ((shouldCompose || !composerImpl.getSkipping())) {
            // index must lie within providers, or get throws IndexOutOfBoundsException.
            Provider provider = (Provider) this.providers.get(index);
            composerImpl.startReplaceGroup(1192603994);
            // currentProvider must be non-null, since its id is read for every tab.
            boolean isCurrent = provider.getId() == this.currentProvider.getId();
            long id = provider.getId();
            Long l = this.uiState.selectedId;
            boolean isSelected = l != null && id == l.longValue();
            androidx.compose.runtime.MutableState mutableState = this.selectionState;
            boolean inputsChanged = composerImpl.changed(mutableState) | composerImpl.changedInstance(provider);
            Object remembered = composerImpl.rememberedValue();
            if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ItemAction(provider, 12, mutableState);
                composerImpl.updateRememberedValue(remembered);
            }
            GuideFlowComposables.ProviderSelectorTab(provider, isCurrent, isSelected, (Function0) remembered, composerImpl, 0);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
