/*
 * Routes a three-argument composable call to one of thirty content functions spread over several
 * settings classes, picked by the index fixed at construction. invoke casts its first argument to
 * the scope type that branch expects, the second to Composer and the third to Integer. It then
 * returns whatever the target returns. A caller must pair each index with the matching scope,
 * since a BoxScope given to a LazyItemScope branch fails with ClassCastException at the cast.
 */
package app.ui.settings;

public final class DispatchingFunction3 implements kotlin.jvm.functions.Function3 {
    /**
     * Indexes 0 to 28 map to named targets; every other value, negative ones included, goes to the
     * default branch and its BoxScope cast.
     */
    public final int index;

    public DispatchingFunction3(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            // Indexes 0 to 9 call EpgSourcesComposables; all of them take a BoxScope except 3, 7
            // and 8, which take a LazyItemScope.
            case 0:
                return EpgSourcesComposables.removeButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 1:
                return EpgSourcesComposables.browseButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 2:
                return EpgSourcesComposables.addSourceButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 3:
                return EpgSourcesComposables.noSourcesText((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 4:
                return EpgSourcesComposables.cancelButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 5:
                return EpgSourcesComposables.confirmDeleteButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 6:
                return EpgSourcesComposables.deleteButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 7:
                return EpgSourcesComposables.providerEpgHeader((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 8:
                return EpgSourcesComposables.providerAssignmentsHeader((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 9:
                return EpgSourcesComposables.upButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Indexes 10 to 18 call SettingsButtonContent; only 10 takes a RowScope, and the rest
            // take a BoxScope.
            case 10:
                return SettingsButtonContent.outlinedButtonText((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 11:
                return SettingsButtonContent.primarySurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 12:
                return SettingsButtonContent.secondarySurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 13:
                return SettingsButtonContent.bodySurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 14:
                return SettingsButtonContent.mutedSurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 15:
                return SettingsButtonContent.clickableSurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 16:
                return SettingsButtonContent.highlightSurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 17:
                return SettingsButtonContent.tertiarySurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 18:
                return SettingsButtonContent.accentSurfaceText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Indexes 19 to 21 take a BoxScope and call FooterContent and ComposableLambdas.
            case 19:
                return FooterContent.footerText((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableLambdas.renderLabelOne((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableLambdas.renderLabelTwo((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Indexes 22 and 23 call DialogButtonContents with a RowScope.
            case 22:
                return DialogButtonContents.confirmButtonContent((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 23:
                return DialogButtonContents.cancelButtonContent((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Indexes 24 to 26 take a BoxScope, while 27 and 28 take a LazyItemScope for list
            // items.
            case 24:
                return SettingsComposablesKt.infoContent((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 25:
                return SettingsComposablesKt.upContent((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 26:
                return SettingsComposablesKt.downContent((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 27:
                return SettingsComposablesKt.vpnPaneContent((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 28:
                return SettingsComposablesKt.sportsPaneContent((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // The fallback calls ServerCredentialsComposablesKt.cancelTvButton with a BoxScope,
            // both for 29 and for any index outside 0 to 28.
            default:
                return ServerCredentialsComposablesKt.cancelTvButton((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
        }
    }
}
