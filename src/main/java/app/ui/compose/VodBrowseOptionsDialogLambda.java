package app.ui.compose;

import app.ui.settings.ProviderSetupDialogs;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * One class serves two call sites, picked by kind. Kind 0 redraws VodBrowseOptionsDialog and kind
 * 1 redraws ProviderSetupDialog. The fields are typed loosely (Object) so that both constructors
 * can reuse them with different meanings.
 */
public final class VodBrowseOptionsDialogLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String $title;
    public final Object $firstLabel;
    public final List $options;
    public final Object $firstSelection;
    public final Function1 $onFirstSelected;
    public final Object $secondLabel;
    public final Object $secondOptions;
    public final Object $secondSelection;
    public final Function1 $onSecondSelected;
    public final kotlin.Function $onDismiss;
    public final int $$changed;

    public VodBrowseOptionsDialogLambda(String title, String firstLabel, List options, String firstSelection, Function1 onFirstSelected, String secondLabel, List secondOptions, String secondSelection, Function1 onSecondSelected, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        // Kind 0 is set only by this constructor. The casts in case 0 of invoke depend on these
        // parameter types: String labels and selections, a List for secondOptions, and kotlin.jvm.functions.Function0 for
        // onDismiss.
        this.kind = 0;
        this.$title = title;
        this.$firstLabel = firstLabel;
        this.$options = options;
        this.$firstSelection = firstSelection;
        this.$onFirstSelected = onFirstSelected;
        this.$secondLabel = secondLabel;
        this.$secondOptions = secondOptions;
        this.$secondSelection = secondSelection;
        this.$onSecondSelected = onSecondSelected;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit of changed is forced on before the flags are passed to androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, so
                // every replay of this group starts from the same flags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VodComponents.VodBrowseOptionsDialog(this.$title, (String) this.$firstLabel, this.$options, (String) this.$firstSelection, this.$onFirstSelected, (String) this.$secondLabel, (List) this.$secondOptions, (String) this.$secondSelection, this.$onSecondSelected, (kotlin.jvm.functions.Function0) this.$onDismiss, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In kind 1 the slot named onDismiss holds the dialog content lambda, not a
                // dismiss callback. changed gets the same | 1 adjustment and normalisation as
                // kind 0.
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.$onDismiss;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // In kind 1, firstLabel, firstSelection, secondLabel, secondSelection and
                // secondOptions each hold a Function1 callback. Reordering the constructor arguments
                // would make these casts fail at runtime.
                ProviderSetupDialogs.ProviderSetupDialog(this.$options, this.$title, this.$onFirstSelected, this.$onSecondSelected, (Function1) this.$firstLabel, (Function1) this.$firstSelection, (Function1) this.$secondLabel, (Function1) this.$secondSelection, (Function1) this.$secondOptions, content, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public VodBrowseOptionsDialogLambda(List options, String title, Function1 onFirstSelected, Function1 onSecondSelected, Function1 firstLabel, Function1 firstSelection, Function1 secondLabel, Function1 secondSelection, Function1 secondOptions, kotlin.jvm.functions.Function2 onDismiss, int changed) {
        this.kind = 1;
        this.$options = options;
        this.$title = title;
        this.$onFirstSelected = onFirstSelected;
        this.$onSecondSelected = onSecondSelected;
        this.$firstLabel = firstLabel;
        this.$firstSelection = firstSelection;
        this.$secondLabel = secondLabel;
        this.$secondSelection = secondSelection;
        this.$secondOptions = secondOptions;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }
}
