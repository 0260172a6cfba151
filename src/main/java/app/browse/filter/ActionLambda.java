/*
 * Draws one action button in Compose: the kind chosen at construction picks which screen's button
 * composable receives the stored label, click action and change flags, so one class serves five
 * button variants.
 */
package app.browse.filter;

import app.ui.settings.DuckTrackSettingsKt;
import app.ui.settings.EpgSettingsKt;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.ProviderControls;

import androidx.compose.runtime.Composer;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 uses DetailComponents, 1 DuckTrackSettingsKt, 2 EpgSettingsKt and 3 GuideFlowComposables;
     * every other value, negatives included, falls to ProviderControls.
     */
    public final int kind;

    public final String label;

    public final kotlin.jvm.functions.Function0 action;

    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                DetailComponents.actionButton(this.label, this.action, composer, this.changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                DuckTrackSettingsKt.ActionButton(this.label, this.action, composer, this.changed);
                return kotlin.Unit.INSTANCE;
            case 2:
                EpgSettingsKt.recomposeEpgActionButton(this.label, this.action, composer, this.changed);
                return kotlin.Unit.INSTANCE;
            case 3:
                GuideFlowComposables.actionButton(this.label, this.action, composer, this.changed);
                return kotlin.Unit.INSTANCE;
            default:
                ProviderControls.actionButton(this.label, this.action, composer, this.changed);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ActionLambda(String label, kotlin.jvm.functions.Function0 action, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.action = action;
        this.changed = changed;
    }
}
