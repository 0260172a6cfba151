/*
 * Packs up to seven captured values into untyped fields, and invoke casts them back to call one of
 * six screen composables: a PIN dialog, a content layout, a channel filter row, movie filters,
 * search content or the series screen. Each constructor fixes which type sits in which field, and
 * invoke's casts for that branch assume exactly that layout. The first invoke argument is cast to
 * a different type per branch (Modifier, BoxScope, ColumnScope or LazyItemScope), so the caller
 * must supply the matching one.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.browse.filter.ChannelComponents;
import app.sync.ProviderHealth;
import app.search.SearchScreenKt;
import app.ui.compose.ComposeContentKt;
import app.ui.movies.FilterFactory;
import app.ui.series.SeriesScreenKt;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.app.ui.screens.search.SearchViewModel;
import com.bririro.app.ui.screens.series.SeriesViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Screen content lambdas; {@code branch} picks the composable and the order in which the captured values are passed. */
public final class ScreenContentLambda implements Function3 {
    /**
     * Branches 0, 1, 2 and 4 are set by their own constructors. The last constructor takes the
     * branch from the caller, and any value outside 0 to 4 reaches seriesScreen.
     */
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    /**
     * Branch 0 layout: the two strings sit in firstArg and fourthArg, the two MutableStates in
     * fifthArg and sixthArg, and the FocusRequester in thirdArg.
     */
    public ScreenContentLambda(Function1 secondArg, String firstArg, String fourthArg, Function0 seventhArg, androidx.compose.runtime.MutableState fifthArg, androidx.compose.runtime.MutableState sixthArg, androidx.compose.ui.focus.FocusRequester thirdArg) {
        this.branch = 0;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.seventhArg = seventhArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Branch 1 layout: four strings are spread over firstArg, fourthArg, secondArg and fifthArg,
     * with the list in sixthArg and a fifth string in thirdArg. invoke passes them back in this
     * same parameter order.
     */
    public ScreenContentLambda(String firstArg, String fourthArg, String secondArg, String fifthArg, List sixthArg, Function0 seventhArg, String thirdArg) {
        this.branch = 1;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Branch 2 layout: like branch 1, but with ProviderHealth in secondArg and the callback last,
     * in seventhArg.
     */
    public ScreenContentLambda(String firstArg, String fourthArg, ProviderHealth secondArg, String fifthArg, String sixthArg, String thirdArg, Function0 seventhArg) {
        this.branch = 2;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.seventhArg = seventhArg;
    }

    /**
     * Branch 4 feeds searchScreenContent. Its four androidx.compose.runtime.State values are passed in the order fourth,
     * seventh, fifth, sixth, and invoke relies on that order.
     */
    public ScreenContentLambda(SearchViewModel secondArg, androidx.compose.ui.focus.FocusRequester thirdArg, String firstArg, androidx.compose.runtime.State fourthArg, androidx.compose.runtime.State seventhArg, androidx.compose.runtime.State fifthArg, androidx.compose.runtime.State sixthArg) {
        this.branch = 4;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.seventhArg = seventhArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    /**
     * Shared by the movies and series screens. The ViewModel passed must match the branch, because
     * invoke casts firstArg to MoviesViewModel for 3 and to SeriesViewModel for any value outside
     * 0 to 4. With 0, 1, 2 or 4, firstArg reaches a String or SearchViewModel cast and throws
     * ClassCastException.
     */
    public ScreenContentLambda(androidx.lifecycle.ViewModel firstArg, Function1 secondArg, androidx.compose.ui.focus.FocusRequester thirdArg, androidx.compose.runtime.State fourthArg, androidx.compose.runtime.MutableState fifthArg, androidx.compose.runtime.MutableState sixthArg, androidx.compose.runtime.MutableState seventhArg, int branch) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        switch (branch) {
            case 0:
                // These casts mirror the branch 0 constructor, with the Modifier and Composer
                // placed after the captured values.
                return PinDialogKt.pinDialogLayout((Function1) secondArg, (String) firstArg, (String) fourthArg, (Function0) seventhArg, (androidx.compose.runtime.MutableState) fifthArg, (androidx.compose.runtime.MutableState) sixthArg, (androidx.compose.ui.focus.FocusRequester) thirdArg, (Modifier) modifier, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // The scope is a BoxScope here. The list in sixthArg is passed on as a raw List,
                // without element checks.
                return ComposeContentKt.contentLayout((String) firstArg, (String) fourthArg, (String) secondArg, (String) fifthArg, (List) sixthArg, (Function0) seventhArg, (String) thirdArg, (androidx.compose.foundation.layout.BoxScope) modifier, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ChannelComponents.channelFilterRow((String) firstArg, (String) fourthArg, (ProviderHealth) secondArg, (String) fifthArg, (String) sixthArg, (String) thirdArg, (Function0) seventhArg, (androidx.compose.foundation.layout.BoxScope) modifier, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // Movies branch: the scope is a ColumnScope, and firstArg must be a
                // MoviesViewModel.
                return FilterFactory.moviesFilterContent((MoviesViewModel) firstArg, (Function1) secondArg, (androidx.compose.ui.focus.FocusRequester) thirdArg, (androidx.compose.runtime.State) fourthArg, (androidx.compose.runtime.MutableState) fifthArg, (androidx.compose.runtime.MutableState) sixthArg, (androidx.compose.runtime.MutableState) seventhArg, (androidx.compose.foundation.layout.ColumnScope) modifier, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                // The scope is cast to LazyItemScope, so this branch works only inside lazy-list
                // item content.
                return SearchScreenKt.searchScreenContent((SearchViewModel) secondArg, (androidx.compose.ui.focus.FocusRequester) thirdArg, (String) firstArg, (androidx.compose.runtime.State) fourthArg, (androidx.compose.runtime.State) seventhArg, (androidx.compose.runtime.State) fifthArg, (androidx.compose.runtime.State) sixthArg, (androidx.compose.foundation.lazy.LazyItemScope) modifier, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached by 5 and by any value not matched above; firstArg must be a
                // SeriesViewModel.
                return SeriesScreenKt.seriesScreen((SeriesViewModel) firstArg, (Function1) secondArg, (androidx.compose.ui.focus.FocusRequester) thirdArg, (androidx.compose.runtime.State) fourthArg, (androidx.compose.runtime.MutableState) fifthArg, (androidx.compose.runtime.MutableState) sixthArg, (androidx.compose.runtime.MutableState) seventhArg, (androidx.compose.foundation.layout.ColumnScope) modifier, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
