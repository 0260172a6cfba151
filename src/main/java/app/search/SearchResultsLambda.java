/*
 * Captures the arguments of SearchResults and replays them when invoked with a Composer, so the
 * results composable can be called again with identical inputs. The second argument is ignored,
 * and the call always returns Unit.
 */
package app.search;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultsLambda implements Function2 {
    public final String query;
    public final ChannelFilter selectedFilter;
    public final List results;
    public final int searchState;
    public final Function1 onResult;
    public final Function0 onCancel;
    public final Function1 onRetry;
    public final Function1 onClear;
    public final Function0 onSubmit;
    public final FocusRequester focusRequester;
    public final String label;
    /**
     * startIndex and endIndex are passed unchanged as the last two int arguments after the
     * Composer in SearchResults. Nothing here checks their range.
     */
    public final int startIndex;
    public final int endIndex;

    /**
     * Takes the thirteen values in field order and stores the references as given, so the results
     * list is shared with the caller.
     */
    public SearchResultsLambda(String str, ChannelFilter channelFilter, List list, int i, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function0 function02, FocusRequester focusRequester, String str2, int i2, int i3) {
        this.query = str;
        this.selectedFilter = channelFilter;
        this.results = list;
        this.searchState = i;
        this.onResult = function1;
        this.onCancel = function0;
        this.onRetry = function12;
        this.onClear = function13;
        this.onSubmit = function02;
        this.focusRequester = focusRequester;
        this.label = str2;
        this.startIndex = i2;
        this.endIndex = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.startIndex;
        int i2 = this.endIndex;
        // Unlike ListActionLambda, this sets no bit on the trailing ints before the call.
        SearchScreenKt.SearchResults(this.query, this.selectedFilter, this.results, this.searchState, this.onResult, this.onCancel, this.onRetry, this.onClear, this.onSubmit, this.focusRequester, this.label, (Composer) obj, i, i2);
        return Unit.INSTANCE;
    }
}
