/*
 * Three-argument composable content holder used for lazy list items and a guide box. Kind 0
 * renders movie content from a MovieCardConfig through FilterFactory.buildMovieContent. Kind 1
 * renders series content from a SeriesUiState through SeriesFilterFactory.buildSeriesContent. Kind
 * 2 renders the guide through GuideFlowComposables.guideContent inside a BoxScope. The first
 * constructor serves kinds 0 and 1, and the second always sets kind 2. Several fields are declared
 * as Object or Function because the two constructors store values of different types in them, and
 * invoke casts each field back according to kind.
 */
package app.ui.movies;

import app.ui.settings.GuideFlowComposables;
import app.ui.series.SeriesFilterFactory;
import app.ui.series.SeriesUiState;
import com.bririro.domain.model.ActiveLiveSource;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

public final class ScreenContentBuilder implements Function3 {
    public final int kind;
    /**
     * Holds the MovieCardConfig or SeriesUiState for kinds 0 and 1, and the ActiveLiveSource for
     * kind 2.
     */
    public final Object source;
    public final Function0 onLoad;
    public final List items;
    public final List categories;
    public final Function1 onSelect;
    /**
     * Field contents by constructor: onReload is a List or a Function1, liveId a Function0 or a
     * Long, onOpen a List or a Function1, onRetry a Function0 or a Function1, onFavorite a List or
     * a Function3, onClose a Function0 or a Function1, onPlay a Map or a Function3, and extra a
     * MutableState or a Function2.
     */
    public final Object onReload;
    public final Object liveId;
    public final Object onOpen;
    public final Function onRetry;
    public final Object onFavorite;
    public final Function onClose;
    public final Object onPlay;
    public final Object extra;

    /**
     * Only kinds 0 and 1 match what this constructor stores. Given 2, the guide branch casts
     * liveId, a Function0 here, to Long and throws ClassCastException.
     */
    public ScreenContentBuilder(Object obj, Function0 function0, List list, List list2, Function1 function1, List list3, Function0 function02, List list4, Function0 function03, List list5, Function0 function04, Map map, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.source = obj;
        this.onLoad = function0;
        this.items = list;
        this.categories = list2;
        this.onSelect = function1;
        this.onReload = list3;
        this.liveId = function02;
        this.onOpen = list4;
        this.onRetry = function03;
        this.onFavorite = list5;
        this.onClose = function04;
        this.onPlay = map;
        this.extra = mutableState;
    }

    /**
     * Fixes kind to 2 and stores the guide inputs. function1 goes to onSelect, function0 to
     * onLoad, and the four further Function1 values go to onRetry, onClose, onReload and onOpen in
     * that order.
     */
    public ScreenContentBuilder(List list, ActiveLiveSource activeLiveSource, Long l, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, List list2, Function3 function3, Function3 function32, Function2 function2) {
        this.kind = 2;
        this.items = list;
        this.source = activeLiveSource;
        this.liveId = l;
        this.onSelect = function1;
        this.onLoad = function0;
        this.onRetry = function12;
        this.onClose = function13;
        this.onReload = function14;
        this.onOpen = function15;
        this.categories = list2;
        this.onFavorite = function3;
        this.onPlay = function32;
        this.extra = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                // The third argument carries the Compose changed flags and is forwarded unchanged
                // as the last delegate argument.
                int iIntValue = ((Number) obj3).intValue();
                MovieCardConfig movieCardConfig = (MovieCardConfig) this.source;
                Function0 function0 = this.onLoad;
                List list = this.items;
                List list2 = this.categories;
                Function1 function14 = this.onSelect;
                List list3 = (List) this.onReload;
                Function0 function02 = (Function0) this.liveId;
                List list4 = (List) this.onOpen;
                Function0 function03 = (Function0) this.onRetry;
                List list5 = (List) this.onFavorite;
                Function0 function04 = (Function0) this.onClose;
                Map map = (Map) this.onPlay;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.extra;
                // Arguments go out in the order the first constructor received them, with the item
                // scope and composer added before the flags.
                return FilterFactory.buildMovieContent(movieCardConfig, function0, list, list2, function14, list3, function02, list4, function03, list5, function04, map, mutableState, lazyItemScope, composer, iIntValue);
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                SeriesUiState seriesUiState = (SeriesUiState) this.source;
                Function0 function05 = this.onLoad;
                List list6 = this.items;
                List list7 = this.categories;
                Function1 function15 = this.onSelect;
                List list8 = (List) this.onReload;
                Function0 function06 = (Function0) this.liveId;
                List list9 = (List) this.onOpen;
                Function0 function07 = (Function0) this.onRetry;
                List list10 = (List) this.onFavorite;
                Function0 function08 = (Function0) this.onClose;
                Map map2 = (Map) this.onPlay;
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.extra;
                // Mirrors kind 0 with a SeriesUiState in source; a MovieCardConfig there would
                // fail the cast.
                return SeriesFilterFactory.buildSeriesContent(seriesUiState, function05, list6, list7, function15, list8, function06, list9, function07, list10, function08, map2, mutableState2, lazyItemScope2, composer2, iIntValue2);
            default:
                androidx.compose.foundation.layout.BoxScope boundScope = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                List list11 = this.items;
                Function1 function16 = this.onSelect;
                Function0 function09 = this.onLoad;
                Function1 function17 = (Function1) this.onRetry;
                Function1 function18 = (Function1) this.onClose;
                Function1 function19 = (Function1) this.onReload;
                Function1 function110 = (Function1) this.onOpen;
                List list12 = this.categories;
                Function3 function3 = (Function3) this.onFavorite;
                Function3 function32 = (Function3) this.onPlay;
                Function2 function2 = (Function2) this.extra;
                // The guide call takes the box scope instead of an item scope. It reads the
                // Function1 fields in the order onRetry, onClose, onReload, onOpen, as stored by
                // the second constructor.
                return GuideFlowComposables.guideContent(list11, (ActiveLiveSource) this.source, (Long) this.liveId, function16, function09, function17, function18, function19, function110, list12, function3, function32, function2, boundScope, composer3, iIntValue3);
        }
    }
}
