/*
 * Captures everything the search screen body needs and forwards it to SearchContentBody, returning
 * that call's result. It is invoked with padding, a Composer and a flags int, and its first
 * argument is cast to PaddingValues, so it fits a slot that hands in content padding. The
 * MutableState objects are shared references, so any writes made through them by SearchContentBody
 * are seen by whoever created this object.
 */
package app.search;

import com.bririro.app.ui.screens.search.SearchViewModel;

import java.util.List;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchContentLambda implements Function3 {
    public final MutableState contentA;
    public final MutableState contentB;
    public final MutableState contentC;
    public final MutableState contentD;
    public final MutableState contentE;
    public final MutableState contentF;
    public final MutableState contentG;
    public final MutableState contentH;
    public final MutableState contentI;
    public final State focusState;
    public final List filters;
    public final State historyState;
    public final State keyboardState;
    public final List items;
    public final Function1 onBack;
    public final Function1 onSearch;
    public final Function1 onSelect;
    public final String query;
    public final List recentItems;
    public final State resultsState;
    public final State suggestionsState;
    public final State uiState;
    public final FocusRequester searchState;
    public final SearchViewModel viewModel;

    /**
     * The parameter order differs from the field names. The FocusRequester comes first but is
     * stored as searchState. The first two MutableState arguments are swapped into contentB and
     * contentA, and the sixth and seventh into contentG and contentF. Callers must follow this
     * parameter order, not the field names.
     */
    public SearchContentLambda(FocusRequester focusRequester, SearchViewModel searchViewModel, String str, List list, List list2, List list3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, State state, State state2, State state3, State state4, State state5, State state6, Function1 function1, Function1 function12, Function1 function13) {
        this.focusState = state;
        this.keyboardState = state2;
        this.resultsState = state3;
        this.historyState = state4;
        this.viewModel = searchViewModel;
        this.query = str;
        this.suggestionsState = state5;
        this.uiState = state6;
        this.onSelect = function1;
        this.onSearch = function12;
        this.onBack = function13;
        this.items = list;
        this.recentItems = list2;
        this.filters = list3;
        this.searchState = focusRequester;
        this.contentB = mutableState;
        this.contentA = mutableState2;
        this.contentC = mutableState3;
        this.contentD = mutableState4;
        this.contentE = mutableState5;
        this.contentG = mutableState6;
        this.contentF = mutableState7;
        this.contentH = mutableState8;
        this.contentI = mutableState9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts assume PaddingValues, Composer and Integer arrive in that order. A mismatch
        // throws ClassCastException.
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        // Auto-unboxing means a null third argument throws NullPointerException here.
        int intValue = (Integer) obj3;
        return SearchScreenKt.SearchContentBody(this.focusState, this.keyboardState, this.resultsState, this.historyState, this.viewModel, this.query, this.suggestionsState, this.uiState, this.onSelect, this.onSearch, this.onBack, this.items, this.recentItems, this.filters, this.searchState, this.contentB, this.contentA, this.contentC, this.contentD, this.contentE, this.contentG, this.contentF, this.contentH, this.contentI, paddingValues, composer, intValue);
    }
}
