/*
 * Calls GuideSearchField again using only a composer, with the query, callbacks, modifier, focus
 * requester and display options captured at construction.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuideSearchFieldContent implements Function2 {
    public final FocusRequester focusRequester;
    public final int changed;
    public final int defaults;
    public final boolean focused;
    public final int maxLines;
    public final Modifier modifier;
    public final Function0 onClear;
    public final Function1 onQueryChange;
    public final Function1 onSubmit;
    public final String placeholder;
    public final String query;

    /**
     * Parameters come in the order GuideSearchField takes them, followed by the change mask and
     * the defaults mask. The defaults mask marks which arguments the field should treat as
     * omitted.
     */
    public GuideSearchFieldContent(String str, Function1 function1, String str2, Modifier modifier, FocusRequester focusRequester, boolean z, int i, Function1 function12, Function0 function0, int i2, int i3) {
        this.query = str;
        this.onQueryChange = function1;
        this.placeholder = str2;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.focused = z;
        this.maxLines = i;
        this.onSubmit = function12;
        this.onClear = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer given to invoke is discarded. Instead, the stored mask is remapped with its
        // lowest bit set, which forces the field to recompose on this call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GuideControls.GuideSearchField(this.query, this.onQueryChange, this.placeholder, this.modifier, this.focusRequester, this.focused, this.maxLines, this.onSubmit, this.onClear, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
