/*
 * Six-argument suspend function that packs five flow values into one immutable request object.
 * Kinds 0 and 1 take a title, a count, a query string, a LibraryFilterType and a LibrarySortBy.
 * From these they build a MovieBrowseSelection or an M3uLibraryFilterArgs after trimming the
 * query. Any other kind takes a Provider, a string, a ChannelFilter, a count and a Set, and builds
 * SearchFilterParams. invoke copies the arguments into a fresh instance's fields and invokeSuspend
 * reads them back, so the two must agree on which field holds which value.
 */
package app.ui.movies;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;
import com.bririro.domain.model.Provider;
import app.search.ChannelFilter;
import app.search.SearchFilterParams;
import app.ui.series.M3uLibraryFilterArgs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Set;

public final class FilterRequestBuilder extends SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * The five mutable fields are per-call slots written by invoke on a new instance. Their types
     * vary by kind, so query, filterType and sortBy are declared loosely.
     */
    public String title;
    public int count;
    public Object query;
    public Enum filterType;
    public Object sortBy;
    public final int kind;

    /**
     * The arity 6 given to the superclass counts the five values plus the continuation.
     */
    public FilterRequestBuilder(int i, Continuation continuation) {
        super(6, continuation);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                int iIntValue = ((Number) obj2).intValue();
                String str2 = (String) obj3;
                LibraryFilterType libraryFilterType = (LibraryFilterType) obj4;
                LibrarySortBy librarySortBy = (LibrarySortBy) obj5;
                Continuation continuation = (Continuation) obj6;
                // A new instance per call keeps the argument slots of one invocation from being
                // overwritten by another; the receiver's own slots stay unused.
                FilterRequestBuilder filterRequestBuilder = new FilterRequestBuilder(0, continuation);
                filterRequestBuilder.title = str;
                filterRequestBuilder.count = iIntValue;
                filterRequestBuilder.query = str2;
                filterRequestBuilder.filterType = libraryFilterType;
                filterRequestBuilder.sortBy = librarySortBy;
                // invokeSuspend never suspends here, so its return value is the built request
                // itself rather than COROUTINE_SUSPENDED.
                return filterRequestBuilder.invokeSuspend(Unit.INSTANCE);
            case 1:
                String str3 = (String) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                String str4 = (String) obj3;
                LibraryFilterType libraryFilterType2 = (LibraryFilterType) obj4;
                LibrarySortBy librarySortBy2 = (LibrarySortBy) obj5;
                Continuation continuation2 = (Continuation) obj6;
                FilterRequestBuilder filterRequestBuilder2 = new FilterRequestBuilder(1, continuation2);
                filterRequestBuilder2.title = str3;
                filterRequestBuilder2.count = iIntValue2;
                filterRequestBuilder2.query = str4;
                filterRequestBuilder2.filterType = libraryFilterType2;
                filterRequestBuilder2.sortBy = librarySortBy2;
                return filterRequestBuilder2.invokeSuspend(Unit.INSTANCE);
            default:
                Provider provider = (Provider) obj;
                String str5 = (String) obj2;
                ChannelFilter channelFilter = (ChannelFilter) obj3;
                int iIntValue3 = ((Number) obj4).intValue();
                Set set = (Set) obj5;
                Continuation continuation3 = (Continuation) obj6;
                // Kind 2 reuses the slots differently: query holds the Provider, title the string,
                // filterType the ChannelFilter and sortBy the Set.
                FilterRequestBuilder filterRequestBuilder3 = new FilterRequestBuilder(2, continuation3);
                filterRequestBuilder3.query = provider;
                filterRequestBuilder3.title = str5;
                filterRequestBuilder3.filterType = channelFilter;
                filterRequestBuilder3.count = iIntValue3;
                filterRequestBuilder3.sortBy = set;
                return filterRequestBuilder3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.title;
                int i = this.count;
                String str2 = (String) this.query;
                LibraryFilterType libraryFilterType = (LibraryFilterType) this.filterType;
                LibrarySortBy librarySortBy = (LibrarySortBy) this.sortBy;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resumption value carries a failure; invoke always
                // passes Unit, so execution continues.
                kotlin.ResultKt.throwOnFailure(obj);
                // Before it is stored, the query goes through kotlin.text.StringsKt.trim and then toString.
                return new MovieBrowseSelection(str, i, kotlin.text.StringsKt.trim(str2).toString(), libraryFilterType, librarySortBy);
            case 1:
                String str3 = this.title;
                int i2 = this.count;
                String str4 = (String) this.query;
                LibraryFilterType libraryFilterType2 = (LibraryFilterType) this.filterType;
                LibrarySortBy librarySortBy2 = (LibrarySortBy) this.sortBy;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same shape as kind 0, with the trimmed query placed in M3uLibraryFilterArgs
                // instead.
                return new M3uLibraryFilterArgs(str3, i2, kotlin.text.StringsKt.trim(str4).toString(), libraryFilterType2, librarySortBy2);
            default:
                Provider provider = (Provider) this.query;
                String str5 = this.title;
                ChannelFilter channelFilter = (ChannelFilter) this.filterType;
                int i3 = this.count;
                Set set = (Set) this.sortBy;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // No trimming on this path; the string is stored as given.
                return new SearchFilterParams(provider, str5, channelFilter, i3, set);
        }
    }
}
