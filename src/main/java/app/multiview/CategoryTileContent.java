/*
 * Shows one entry of a lazy list of categories as a button labelled with the category name. The
 * generic invoke unboxes the lazy item arguments and calls the typed invoke. The typed invoke
 * either skips the item or looks the category up by index. It then caches a click lambda built
 * from the view model and that category, and hands the name and lambda to
 * ChannelOverlayState.PremiumDialogActionButton.
 */
package app.multiview;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.fantasy.ui.ViewModelLambda;
import app.pin.ChannelOverlayState;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.domain.model.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class CategoryTileContent implements Function4 {
    /**
     * Read by the lazy item index, so an index outside the list makes get throw
     * IndexOutOfBoundsException during composition.
     */
    public final List categories;
    public final DynamicMultiViewViewModel viewModel;

    public CategoryTileContent(List list, DynamicMultiViewViewModel dynamicMultiViewViewModel) {
        this.categories = list;
        this.viewModel = dynamicMultiViewViewModel;
    }

    public final void invoke(LazyItemScope lazyItemScope, int intValue, Composer composer, int intValue2) {
        int i = 4;
        if ((intValue2 & 6) == 0) {
            if (!((ComposerImpl) composer).changed(lazyItemScope)) {
                i = 2;
            }
            intValue2 |= i;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // Mask 147 keeps the force bit 0 and bits 1, 4 and 7, and only 146 means nothing changed.
        // Example: scope unchanged (2), index unchanged (16) and a caller bit 128 give 146, so the
        // item skips if the composer is skipping.
        boolean parametersChanged = (intValue2 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((parametersChanged || (intValue2 & 1) != 0 || !composerImpl.getSkipping())) {
            Category category = (Category) this.categories.get(intValue);
            composerImpl.startReplaceableGroup(843966307);
            String name = category.getName();
            DynamicMultiViewViewModel dynamicMultiViewViewModel = this.viewModel;
            // changedInstance compares by identity, so the click lambda is rebuilt only for a
            // different view model or category object, or on first composition when the slot is
            // still empty.
            boolean changedInstance = composerImpl.changedInstance(dynamicMultiViewViewModel) | composerImpl.changedInstance(category);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ViewModelLambda(dynamicMultiViewViewModel, 5, category);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ChannelOverlayState.PremiumDialogActionButton(name, (Function0) rememberedValue, null, false, false, false, null, composer, 0, 124);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
