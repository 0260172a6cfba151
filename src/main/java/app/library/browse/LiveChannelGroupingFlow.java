/*
 * Takes a channel list, a fallback list, an int for the category filter and presentation settings,
 * and returns Channel values for the stored id list. invoke copies these inputs into a new
 * instance and runs its body at once, so calls don't share state. Only the fallback list is
 * grouped; the primary list alone decides whether anything is returned.
 */
package app.library.browse;

import com.bririro.data.local.entity.ChannelBrowseEntity;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.LiveChannelGroupingMode;
import com.bririro.domain.model.LiveChannelObservedQuality;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

// Resolves the requested channel ids against the filtered channel lists, in the order of the ids.
// Outside RAW_VARIANTS mode, ids are matched through their grouped channel and only one channel
// per logical group is kept.
public final class LiveChannelGroupingFlow extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public List L$0;
    public List L$1;
    public int I$0;
    public ChannelPresentationSettings L$2;
    public final ContentRepository2 owner;
    /**
     * Ids to resolve; their order sets the output order, and in raw mode a repeated id yields a
     * repeated channel.
     */
    public final List channelIds;

    public LiveChannelGroupingFlow(ContentRepository2 owner, List list, Continuation continuation) {
        super(5, continuation);
        this.owner = owner;
        this.channelIds = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List list = (List) obj;
        List list2 = (List) obj2;
        int intValue = ((Number) obj3).intValue();
        ChannelPresentationSettings channelPresentationSettings = (ChannelPresentationSettings) obj4;
        Continuation continuation = (Continuation) obj5;
        LiveChannelGroupingFlow flow = new LiveChannelGroupingFlow(owner, this.channelIds, continuation);
        flow.L$0 = list;
        flow.L$1 = list2;
        flow.I$0 = intValue;
        flow.L$2 = channelPresentationSettings;
        // The body contains no suspension point, so this returns the finished list rather than
        // COROUTINE_SUSPENDED.
        return flow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List channels = this.L$0;
        List fallbackChannels = this.L$1;
        int i9 = this.I$0;
        ChannelPresentationSettings settings = this.L$2;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ContentRepository2 repository = this.owner;
        List filtered = ContentRepository2.applyCategoryFilter(repository, channels, i9, kotlin.collections.SetsKt.emptySet());
        List fallbackFiltered = ContentRepository2.applyCategoryFilter(repository, fallbackChannels, i9, kotlin.collections.SetsKt.emptySet());
        // An empty filtered fallback list is replaced by the filtered primary list, so grouping
        // still has input.
        if (fallbackFiltered.isEmpty()) {
            fallbackFiltered = filtered;
        }
        // Checked after the fallback swap: if the primary list filters to nothing, the result is
        // empty even when the fallback list is not.
        if (filtered.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        Iterable iterable = this.channelIds;
        if (settings.groupingMode == LiveChannelGroupingMode.RAW_VARIANTS) {
            // Presized from the filtered list's size with at least 16 slots; a duplicate entity id
            // keeps the last entity put.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap entitiesById = new LinkedHashMap(capacity);
            for (Object entity : filtered) {
                entitiesById.put(((ChannelBrowseEntity) entity).getId(), entity);
            }
            ArrayList resolved = new ArrayList();
            for (Object id : iterable) {
                long rawId = ((Number) id).longValue();
                // Ids with no entity in the filtered primary list are skipped rather than added as
                // null.
                ChannelBrowseEntity channelBrowseEntity = (ChannelBrowseEntity) entitiesById.get(rawId);
                Channel channel = null;
                if (channelBrowseEntity != null) {
                    Long boxedId = rawId;
                    channel = ContentRepository2.toChannel(channelBrowseEntity, (LiveChannelObservedQuality) settings.observedQualities.get(boxedId));
                }
                if (channel != null) {
                    resolved.add(channel);
                }
            }
            return resolved;
        }
        ArrayList grouped = repository.groupChannels(fallbackFiltered, settings);
        MapBuilder variantIndex = new MapBuilder();
        for (Object item : grouped) {
            Channel channel = (Channel) item;
            for (Number rawId : channel.allVariantRawIds()) {
                // If two grouped channels list the same variant id, the later one in grouped order
                // wins.
                variantIndex.put(rawId.longValue(), channel);
            }
        }
        Map channelsByVariantId = variantIndex.build();
        LinkedHashSet seenGroups = new LinkedHashSet();
        ArrayList matched = new ArrayList();
        // Example: ids 10, 11, 12 where 10 and 11 are variants of channel A and 12 of channel B
        // give matched [A, A, B]; the next loop reduces this to [A, B].
        for (Object id : iterable) {
            Channel channel = (Channel) channelsByVariantId.get(((Number) id).longValue());
            if (channel != null) {
                matched.add(channel);
            }
        }
        ArrayList unique = new ArrayList();
        for (Object item : matched) {
            Channel channel = (Channel) item;
            String logicalGroupId = channel.getLogicalGroupId();
            // A blank logical group id is replaced by the channel's own id as text, so ungrouped
            // channels are still deduplicated individually.
            if (StringsKt.isBlank(logicalGroupId)) {
                logicalGroupId = String.valueOf(channel.getId());
            }
            // add returns false for a group already seen, so only the first match of each group is
            // kept, in id order.
            if (seenGroups.add(logicalGroupId)) {
                unique.add(item);
            }
        }
        return unique;
    }
}
