/*
 * Feeds one lazy-list item call into one of ten SettingsScreenContent item builders. Each builder
 * gets the same captured FocusRequester and MutableState, plus the scope, composer and flags that
 * invoke receives.
 */
package app.ui.settings;

public final class SettingsActionDispatcher2 implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final androidx.compose.ui.focus.FocusRequester handle;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The index is the last argument, so one focus handle and one state can be shared by several
     * instances that differ only in index.
     */
    public SettingsActionDispatcher2(androidx.compose.ui.focus.FocusRequester handle, androidx.compose.runtime.MutableState mutableState, int i) {
        this.index = i;
        this.handle = handle;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts and the unboxing run before the switch, so a wrong scope type or a null
        // Integer fails for every index before any builder is called.
        int i = this.index;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                // Cases 0 to 8 each map to one builder; all of them receive identical arguments,
                // so only the target changes.
                return SettingsScreenContent.composeSwitchItem(this.handle, this.state, itemScope, composer, intValue);
            case 1:
                return SettingsScreenContent.composeBadgeItem(this.handle, this.state, itemScope, composer, intValue);
            case 2:
                return SettingsScreenContent.composeDialogItem(this.handle, this.state, itemScope, composer, intValue);
            case 3:
                return SettingsScreenContent.composeTextItem(this.handle, this.state, itemScope, composer, intValue);
            case 4:
                return SettingsScreenContent.composeHintItem(this.handle, this.state, itemScope, composer, intValue);
            case 5:
                return SettingsScreenContent.composePageItem(this.handle, this.state, itemScope, composer, intValue);
            case 6:
                return SettingsScreenContent.composeStatusItem(this.handle, this.state, itemScope, composer, intValue);
            case 7:
                return SettingsScreenContent.composeActionItem(this.handle, this.state, itemScope, composer, intValue);
            case 8:
                return SettingsScreenContent.composeBannerRow(this.handle, this.state, itemScope, composer, intValue);
            // Index 9 and every out-of-range value go to composePreviewItem.
            default:
                return SettingsScreenContent.composePreviewItem(this.handle, this.state, itemScope, composer, intValue);
        }
    }
}
