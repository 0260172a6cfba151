/*
 * Suspend block that submits a typed query. A non-blank query is trimmed, stored in the view
 * model's queryState and searched when it is long enough, and focus is then cleared. It never
 * suspends.
 */
package app.search;

import com.bririro.app.ui.screens.search.SearchViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final SearchViewModel viewModel;
    public final androidx.compose.ui.focus.FocusManager navigator;

    public SearchSubmitCoroutine(String query, SearchViewModel searchViewModel, androidx.compose.ui.focus.FocusManager tvNavigator, Continuation continuation) {
        super(2, continuation);
        this.query = query;
        this.viewModel = searchViewModel;
        this.navigator = tvNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchSubmitCoroutine(query, viewModel, navigator, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.query;
        // A blank query, such as an empty string or only spaces, returns at once and leaves focus
        // where it is.
        if (!kotlin.text.StringsKt.isBlank(str)) {
            SearchViewModel searchViewModel = this.viewModel;
            String string = kotlin.text.StringsKt.trim(str).toString();
            // Only queries of at least two characters start a search
            if (string.length() >= 2) {
                // The trimmed text, not the raw query, is stored, and it is written before
                // search() is called.
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = searchViewModel.queryState;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(string);
                searchViewModel.search();
            }
            // Runs for any non-blank query, even one too short to search. For example, " a " trims
            // to "a" (length 1), so no search starts but focus is still cleared. navigator must be
            // a FocusOwnerImpl for this cast.
            androidx.compose.ui.focus.FocusOwnerImpl nodeHolder = (androidx.compose.ui.focus.FocusOwnerImpl) this.navigator;
            nodeHolder.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
