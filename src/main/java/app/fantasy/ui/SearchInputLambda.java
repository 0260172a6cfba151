/*
 * Re-runs SelectionChipKt.SearchInput_E4L9jrI with the arguments captured from an earlier call, as
 * a Function2 that takes a Composer and an Integer it ignores.
 */
package app.fantasy.ui;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

public final class SearchInputLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the FocusRequester that is passed on to the search input.
     */
    public final FocusRequester $dialogState;
    public final boolean $enabled;
    public final String $hint;
    public final int $imeAction;
    public final kotlin.jvm.functions.Function1 $onQueryChange;
    public final String $query;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onSubmit;

    /**
     * The first string is the hint and the third parameter is the query, with onQueryChange
     * between them; swapping the two strings still compiles.
     */
    public SearchInputLambda(String str, kotlin.jvm.functions.Function1 function1, String str2, Modifier modifier, FocusRequester focusManager, int i, kotlin.jvm.functions.Function0 function0, boolean z, int i2, int i3) {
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
        // Sets the lowest bit of the saved changed mask before updateChangedFlags, and passes the
        // default mask as stored.
        SelectionChipKt.SearchInput_E4L9jrI(str, this.$onQueryChange, this.$query, this.$modifier, this.$dialogState, this.$imeAction, this.$onSubmit, this.$enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
