package app.fantasy.ui;

import D0.B_2;
import y0.r_2;

/**
 * Restart callback for SearchInput_E4L9jrI; each captured value maps to the same position in the
 * original call.
 */
public final class SearchInputLambda implements k8.e_2 {
    public final B_2 $dialogState;
    public final boolean $enabled;
    public final String $hint;
    public final int $imeAction;
    public final k8.c_2 $onQueryChange;
    public final String $query;
    public final int $$changed;
    public final int $$default;
    public final r_2 $modifier;
    public final k8.a_2 $onSubmit;

    public SearchInputLambda(String str, k8.c_2 function1, String str2, r_2 modifier, B_2 focusManager, int i, k8.a_2 function0, boolean z, int i2, int i3) {
        this.$hint = str;
        this.$onQueryChange = function1;
        this.$query = str2;
        this.$modifier = modifier;
        this.$dialogState = focusManager;
        this.$imeAction = i;
        this.$onSubmit = function0;
        this.$enabled = z;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.$hint;
        // The changed mask gets bit 1 set before forwarding; the default mask goes through as is.
        SelectionChipKt.SearchInput_E4L9jrI(str, this.$onQueryChange, this.$query, this.$modifier, this.$dialogState, this.$imeAction, this.$onSubmit, this.$enabled, (k0.n_2) obj, k0.t_2.o(this.$$changed | 1), this.$$default);
        return V7.F_2.a;
    }
}
