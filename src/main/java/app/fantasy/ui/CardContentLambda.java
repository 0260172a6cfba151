/*
 * Packs four Compose content slots into one Function3 and picks the target by the variant field.
 * Each slot takes a scope, a Composer and an Integer changed mask. Every constructor fills the
 * same three captured fields, and invoke casts them back to the types its branch expects. A field
 * holding the wrong type for the chosen variant therefore fails only at call time, with a
 * ClassCastException.
 */
package app.fantasy.ui;

import androidx.compose.ui.focus.FocusRequester;
import app.pin.PinComposables;
import app.sports.redzone.RedZoneComposables;
import app.ui.settings.GuideFlowComposables;
import com.bririro.domain.model.ActiveLiveSourceOption;
import com.bririro.domain.model.Provider;

public final class CardContentLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final Object item;
    public final boolean flag;
    public final Object state;

    /**
     * Takes the variant explicitly. For variant 0 the item must be an ActiveLiveSourceOption, and
     * for any value other than 0, 1 or 2 it must be a String. The MutableState reaches the content
     * function in both cases.
     */
    public CardContentLambda(boolean z, Object obj, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.flag = z;
        this.item = obj;
        this.state = mutableState;
    }

    /**
     * Fixed to variant 1, so the action lands in item and the FocusRequester in state, which is
     * what PinComposables.itemContent expects.
     */
    public CardContentLambda(kotlin.jvm.functions.Function0 action, FocusRequester focusManager, boolean z) {
        this.variant = 1;
        this.flag = z;
        this.state = focusManager;
        this.item = action;
    }

    /**
     * Fixed to variant 2, so the Provider lands in item and the MutableState in state.
     */
    public CardContentLambda(Provider provider, boolean z, androidx.compose.runtime.MutableState mutableState) {
        this.variant = 2;
        this.flag = z;
        this.item = provider;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                boolean z = this.flag;
                return CategoryChangeAction.activeSourceContent(z, (ActiveLiveSourceOption) this.item, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Only this branch gets a LazyItemScope instead of a BoxScope as its first
                // argument.
                return PinComposables.itemContent((kotlin.jvm.functions.Function0) this.item, (FocusRequester) this.state, this.flag, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                Provider provider = (Provider) this.item;
                return GuideFlowComposables.providerItemContent(provider, this.flag, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Integer) obj3).intValue());
            default:
                String str = (String) this.item;
                return RedZoneComposables.watchButtonContent(this.flag, str, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
