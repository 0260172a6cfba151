/*
 * Filters the guide's channel list against favorites and filter settings, and returns the kept
 * channels together with the set of favorite content ids. Mode 0 keeps only favorite channels when
 * the filter state asks for it, and mode 1 drops channels of hidden categories. invoke creates a
 * new instance with the same mode and filter state, stores the two lists on it and runs the body
 * directly, which never suspends.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Favorite;

import app.util.CategoryIdUtils;

import app.util.IdLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FavoriteChannelFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Channel and favorite lists for one run, set by invoke on the fresh instance before
     * invokeSuspend reads them.
     */
    public List channels;
    public List favorites;
    public final int mode;
    /**
     * Filter settings shared by this instance and every copy that invoke creates from it.
     */
    public final GuideFilterState filterState;

    public FavoriteChannelFilter(GuideFilterState filterState, Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (mode) {
            case 0:
                {
                    FavoriteChannelFilter favoriteChannelFilter = new FavoriteChannelFilter(filterState, continuation, 0);
                    favoriteChannelFilter.channels = list;
                    favoriteChannelFilter.favorites = list2;
                    return favoriteChannelFilter.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    FavoriteChannelFilter favoriteChannelFilter2 = new FavoriteChannelFilter(filterState, continuation, 1);
                    favoriteChannelFilter2.channels = list;
                    favoriteChannelFilter2.favorites = list2;
                    return favoriteChannelFilter2.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GuideFilterState filterState = this.filterState;
        switch (this.mode) {
            case 0:
                {
                    List channelList = this.channels;
                    Iterable favoriteList = this.favorites;
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Pre-sizes the id list to the number of favorites, or to 10 when that count
                    // is not known.
                    ArrayList contentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favoriteList, 10));
                    for (Favorite favorite : (Iterable<Favorite>) favoriteList) {
                        IdLists.addId(favorite.getContentId(), contentIds);
                    }
                    // Turning the ids into a set collapses duplicates, so two favorites with the
                    // same content id count once.
                    Set favoriteIds = CollectionsKt.toSet(contentIds);
                    // Only favorite channels remain when the filter asks for it
                    if (filterState.favoritesOnly) {
                        ArrayList filtered = new ArrayList<>();
                        Iterator it = channelList.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            if (CategoryIdUtils.containsId(((Channel) item).getId(), favoriteIds)) {
                                filtered.add(item);
                            }
                        }
                        channelList = filtered;
                    }
                    return new ChannelFilterResult(channelList, favoriteIds);
                }
            default:
                {
                    Iterable channelList = this.channels;
                    Iterable favoriteList = this.favorites;
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ArrayList contentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favoriteList, 10));
                    for (Favorite favorite : (Iterable<Favorite>) favoriteList) {
                        IdLists.addId(favorite.getContentId(), contentIds);
                    }
                    // Mode 1 ignores favoritesOnly, but it still computes the favorite ids and
                    // returns them with its result.
                    Set favoriteIds = CollectionsKt.toSet(contentIds);
                    // Channels of hidden categories are left out
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : channelList) {
                        Channel channel = (Channel) item;
                        // A channel is skipped when its category id appears in hiddenCategoryIds.
                        // For example, a hidden set holding category 5 removes every channel of
                        // category 5, and an empty set keeps all channels.
                        if (!CollectionsKt.contains((Iterable) filterState.hiddenCategoryIds, channel.getCategoryId())) {
                            filtered.add(item);
                        }
                    }
                    return new ChannelFilterResult(filtered, favoriteIds);
                }
        }
    }
}
