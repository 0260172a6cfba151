package app.ui.compose;

import app.ui.settings.ProviderSetupDialogs;

import java.util.List;

import k0.n_2;

import k8.c_2;

/**
 * One class serves two call sites, picked by kind. Kind 0 redraws VodBrowseOptionsDialog and kind
 * 1 redraws ProviderSetupDialog. The fields are typed loosely (Object) so that both constructors
 * can reuse them with different meanings.
 */
public final class VodBrowseOptionsDialogLambda implements k8.e_2 {
    public final int kind;
    public final String $title;
    public final Object $firstLabel;
    public final List $options;
    public final Object $firstSelection;
    public final c_2 $onFirstSelected;
    public final Object $secondLabel;
    public final Object $secondOptions;
    public final Object $secondSelection;
    public final c_2 $onSecondSelected;
    public final V7.f_2 $onDismiss;
    public final int $$changed;

    public VodBrowseOptionsDialogLambda(String title, String firstLabel, List options, String firstSelection, c_2 onFirstSelected, String secondLabel, List secondOptions, String secondSelection, c_2 onSecondSelected, k8.a_2 onDismiss, int changed) {
        // Kind 0 is set only by this constructor. The casts in case 0 of invoke depend on these
        // parameter types: String labels and selections, a List for secondOptions, and k8.a_2 for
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
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                // The low bit of changed is forced on before the flags are passed to k0.t_2.o, so
                // every replay of this group starts from the same flags.
                int flags = k0.t_2.o(this.$$changed | 1);
                VodComponents.VodBrowseOptionsDialog(this.$title, (String) this.$firstLabel, this.$options, (String) this.$firstSelection, this.$onFirstSelected, (String) this.$secondLabel, (List) this.$secondOptions, (String) this.$secondSelection, this.$onSecondSelected, (k8.a_2) this.$onDismiss, composer, flags);
                return V7.F_2.a;
            }
            default: {
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                // In kind 1 the slot named onDismiss holds the dialog content lambda, not a
                // dismiss callback. changed is passed through as given, without the | 1
                // adjustment.
                k8.e_2 content = (k8.e_2) this.$onDismiss;
                int changed = this.$$changed;
                // In kind 1, firstLabel, firstSelection, secondLabel, secondSelection and
                // secondOptions each hold a c_2 callback. Reordering the constructor arguments
                // would make these casts fail at runtime.
                ProviderSetupDialogs.ProviderSetupDialog(this.$options, this.$title, this.$onFirstSelected, this.$onSecondSelected, (c_2) this.$firstLabel, (c_2) this.$firstSelection, (c_2) this.$secondLabel, (c_2) this.$secondSelection, (c_2) this.$secondOptions, content, composer, changed);
                return V7.F_2.a;
            }
        }
    }

    public VodBrowseOptionsDialogLambda(List options, String title, c_2 onFirstSelected, c_2 onSecondSelected, c_2 firstLabel, c_2 firstSelection, c_2 secondLabel, c_2 secondSelection, c_2 secondOptions, k8.e_2 onDismiss, int changed) {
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
