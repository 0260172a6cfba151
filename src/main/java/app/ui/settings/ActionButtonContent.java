/*
 * Wraps a call to one of two composables so it can be replayed later with the values captured at
 * construction. The constructor that takes a Function0 sets kind 0, and invoke then calls
 * SettingsComponents.RecordingActionButton_sW7UJKQ with payload as the click callback. The
 * constructor that takes a String sets kind 1, and invoke then calls StatTiles.statTile with
 * payload as the second text. The type of payload therefore follows kind, and invoke's cast is
 * valid only for the branch that matches it.
 */
package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.widgets.StatTiles;
import androidx.compose.ui.Modifier;

public final class ActionButtonContent implements Function2 {
    /**
     * Fixed by the constructor used: 0 for the callback form, 1 for the text form. Any value other
     * than 0 takes the statTile branch.
     */
    public final int kind;
    public final String label;
    public final long width;
    public final Modifier style;
    /** Click callback for kind 0, second text for kind 1. */
    public final Object payload;
    public final int changed;
    public final int defaults;

    public ActionButtonContent(String label, long width, Modifier style, Function0 payload, int changed, int defaults) {
        this.kind = 0;
        this.label = label;
        this.width = width;
        this.style = style;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composerArg = (Composer) composer;
                    ((Integer) changedArg).intValue();
                    // Bit 1 is ORed into the captured changed flags before updateChangedFlags,
                    // which forces the button to recompose instead of skipping. For example,
                    // changed 0 becomes 1.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SettingsComponents.RecordingActionButton_sW7UJKQ(this.label, this.width, this.style,
                            (Function0) this.payload, composerArg, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composerArg = (Composer) composer;
                    ((Integer) changedArg).getClass();
                    // Unlike kind 0, this branch forwards the captured flags exactly as stored,
                    // with no force bit and no updateChangedFlags.
                    int flags = this.changed;
                    int defaults = this.defaults;
                    StatTiles.statTile(this.label, (String) this.payload, this.width, this.style, composerArg, flags,
                            defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    public ActionButtonContent(String label, String payload, long width, Modifier style, int changed, int defaults) {
        this.kind = 1;
        this.label = label;
        this.payload = payload;
        this.width = width;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }
}
