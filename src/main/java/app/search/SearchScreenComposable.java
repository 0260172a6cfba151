/*
 * Re-invokes SearchScreenKt.SearchBar with the query, three flags and four actions captured at
 * construction, letting Compose rerun that call with the same inputs.
 */
package app.search;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SearchScreenComposable implements Function2 {
    public final String query;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    /**
     * Changed flags from the original call. invoke sets their lowest bit and passes the result
     * through updateChangedFlags before calling SearchBar.
     */
    public final int changed;

    public SearchScreenComposable(String str, boolean z6, boolean z10, boolean z11, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i10) {
        this.query = str;
        this.primaryFlag = z6;
        this.secondaryFlag = z10;
        this.tertiaryFlag = z11;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.changed = i10;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SearchScreenKt.SearchBar(this.query, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
