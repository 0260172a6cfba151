/*
 * Renders one channel row of the guide's lazy list. It reads the channel at the item index and
 * asks for more channels when the index nears the end of the loaded list. It then looks up that
 * channel's programs and hands everything to EpgRow_WpaYGFA, inside a layout node that carries the
 * row's focus handling. Every callback passed to the row is remembered and rebuilt only when the
 * channel, the row position or the wrapped callback changes, so recompositions reuse the same
 * objects. The captured fields stay fixed for the instance; only the index, scope and flags vary
 * per call.
 */
package app.guide;

import androidx.compose.foundation.ScrollState;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.browse.filter.ChannelAction;
import app.fantasy.ui.ChannelCallback;

import app.util.BundleUtils;

import com.bririro.domain.model.Channel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function4;

public final class EpgChannelRow implements Function4 {
    /**
     * Two lists with separate roles: the row's channel comes from $channels by index, while the
     * load-more threshold is measured on $loadedChannels.
     */
    public final List $channels;
    public final List $loadedChannels;
    public final Function0 $onLoadMore;
    public final Long $selectedChannelId;
    public final Function1 $onChannelFavoriteClick;
    public final Function1 $onChannelRecordClick;
    public final Function3 $onProgramClick;
    public final Function2 $onProgramSeeAll;
    public final Function3 $onProgramLongClick;
    /**
     * Focus requester attached only to the selected channel's row, so requesting focus through it
     * lands on that row.
     */
    public final FocusRequester $highlightShape;
    public final Function1 $onFocusChanged;
    public final Map $programsByChannel;
    public final Set $watchedIds;
    public final long $selectedStartMillis;
    public final long $selectedEndMillis;
    public final State $layoutSpec;
    public final float $rowHeight;
    public final float $bottomPadding;
    public final float $itemWidth;
    public final float $itemHeight;
    public final EpgDensity $density;
    public final float $channelFontSize;
    public final ScrollState $scrollState;
    public final Set $expandedProgramKeys;
    public final Set $pinnedProgramKeys;

    public EpgChannelRow(List list, List list2, Function0 function0, Long selectedChannelId, Function1 function1, Function1 function12,
            Function3 rVar, Function2 function2, Function3 rVar2, FocusRequester shape, Function1 function14, Map map, Set set, long j, long j2,
            State state, float f, float f2, float f3, float f4, EpgDensity density, float f5, ScrollState scrollState, Set set2,
            Set set3) {
        this.$channels = list;
        this.$loadedChannels = list2;
        this.$onLoadMore = function0;
        this.$selectedChannelId = selectedChannelId;
        this.$onChannelFavoriteClick = function1;
        this.$onChannelRecordClick = function12;
        this.$onProgramClick = rVar;
        this.$onProgramSeeAll = function2;
        this.$onProgramLongClick = rVar2;
        this.$highlightShape = shape;
        this.$onFocusChanged = function14;
        this.$programsByChannel = map;
        this.$watchedIds = set;
        this.$selectedStartMillis = j;
        this.$selectedEndMillis = j2;
        this.$layoutSpec = state;
        this.$rowHeight = f;
        this.$bottomPadding = f2;
        this.$itemWidth = f3;
        this.$itemHeight = f4;
        this.$density = density;
        this.$channelFontSize = f5;
        this.$scrollState = scrollState;
        this.$expandedProgramKeys = set2;
        this.$pinnedProgramKeys = set3;
    }

    /**
     * Index i addresses both $channels and the row's remembered state. Bits of i2 report whether
     * the scope and the index are already known to be unchanged.
     */
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the incoming flags leave the scope's state open, the composer is asked, and the
        // answer is recorded as changed or unchanged bits in i3. The index gets the same treatment
        // in the next check.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // The body is skipped only when the flags mark both arguments unchanged, the low force bit
        // is clear and the composer reports that it may skip. Otherwise the row composes again.
        boolean shouldCompose = (i3 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((shouldCompose || (i3 & 1) != 0 || !composerImpl.getSkipping())) {
            Channel channel = (Channel) this.$channels.get(i);
            composerImpl.startReplaceGroup(-1121971505);
            List list = this.$loadedChannels;
            // With 100 loaded channels the threshold is 85, so indexes 85 to 99 start the load
            // effect. With fewer than 15 loaded the threshold is negative, and every row starts
            // it.
            int loadThreshold = list.size() - 15;
            Object empty = Composer.Companion.getEmpty();
            // Near the end of the loaded list, more rows are requested
            if (i >= loadThreshold) {
                composerImpl.startReplaceGroup(-1122105953);
                Integer numValueOf = Integer.valueOf(list.size());
                Function0 function0 = this.$onLoadMore;
                // The remembered refresh action is rebuilt only when the onLoadMore callback
                // itself changes.
                boolean zH = composerImpl.changed(function0);
                Object objV = composerImpl.rememberedValue();
                if (zH || objV == empty) {
                    objV = new EpgRefreshAction(function0, null);
                    composerImpl.updateRememberedValue(objV);
                }
                // Keying the effect on the loaded count makes each row call onLoadMore once per
                // count. When the list grows from 100 to 150, the new key restarts the effect in
                // rows past the new threshold of 135.
                EffectsKt.LaunchedEffect(numValueOf, (Function2) objV, composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-1138460344);
            }
            composerImpl.endReplaceGroup();
            String strF = BundleUtils.programKey(channel);
            // The result is never null. An empty list stands in when the channel has no program
            // key, or when the map has no entry for that key.
            List programs = CollectionsKt.emptyList();
            List list2;
            if (strF != null) {
                list2 = (List) this.$programsByChannel.get(strF);
                if (list2 == null) {
                    list2 = programs;
                }
            } else {
                list2 = null;
            }
            if (list2 != null) {
                programs = list2;
            }
            boolean isFirstRow = i == 0;
            // A per-row focus flag is created once on first composition, starting false, and kept
            // across recompositions. Only the focus handler below receives it.
            Object objV2 = composerImpl.rememberedValue();
            if (objV2 == empty) {
                objV2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(objV2);
            }
            MutableState mutableState = (MutableState) objV2;
            Long selectedId = this.$selectedChannelId;
            boolean isSelected = selectedId != null && channel.getId() == selectedId.longValue();
            boolean zH2 = composerImpl.changed(channel);
            Function1 function1 = this.$onChannelFavoriteClick;
            boolean zH3 = zH2 | composerImpl.changed(function1);
            Object objV3 = composerImpl.rememberedValue();
            // The favorite action is rebuilt when the channel or the favorite callback changes,
            // and otherwise reused.
            if (zH3 || objV3 == empty) {
                objV3 = new ChannelAction(function1, channel, 1);
                composerImpl.updateRememberedValue(objV3);
            }
            Function0 function02 = (Function0) objV3;
            boolean zH4 = composerImpl.changed(channel) | composerImpl.changed(this.$onChannelRecordClick);
            Object objV4 = composerImpl.rememberedValue();
            if (zH4 || objV4 == empty) {
                // When no record callback was supplied, the row receives null instead of a
                // wrapper, and that null is remembered too.
                objV4 = this.$onChannelRecordClick != null ? new ChannelAction(this.$onChannelRecordClick, channel, 2) : null;
                composerImpl.updateRememberedValue(objV4);
            }
            Function0 function03 = (Function0) objV4;
            // Program click and long-click handlers also depend on whether this is the first row,
            // so a change in position rebuilds them.
            boolean zH5 = composerImpl.changed(channel) | composerImpl.changed(isFirstRow) | composerImpl.changed(this.$onProgramClick);
            Function3 rVar = this.$onProgramClick;
            Object objV5 = composerImpl.rememberedValue();
            if (zH5 || objV5 == empty) {
                objV5 = new ProgramClickHandler2(rVar, channel, isFirstRow, 0);
                composerImpl.updateRememberedValue(objV5);
            }
            Function1 function12 = (Function1) objV5;
            boolean zH6 = composerImpl.changed(channel) | composerImpl.changed(this.$onProgramSeeAll);
            Function2 function13 = this.$onProgramSeeAll;
            Object objV6 = composerImpl.rememberedValue();
            if (zH6 || objV6 == empty) {
                objV6 = new ChannelCallback(function13, 18, channel);
                composerImpl.updateRememberedValue(objV6);
            }
            Function1 function14 = (Function1) objV6;
            boolean zH7 = composerImpl.changed(channel) | composerImpl.changed(isFirstRow) | composerImpl.changed(this.$onProgramLongClick);
            Function3 rVar2 = this.$onProgramLongClick;
            Object objV7 = composerImpl.rememberedValue();
            if (zH7 || objV7 == empty) {
                objV7 = new ProgramClickHandler2(rVar2, channel, isFirstRow, 1);
                composerImpl.updateRememberedValue(objV7);
            }
            Function1 function15 = (Function1) objV7;
            Modifier companion = Modifier.Companion;
            // Only the selected row joins a focus group tied to $highlightShape. Other rows get
            // the plain full-width modifier.
            Modifier modifierE0 = SizeKt.fillMaxWidth(companion, 1.0f).then(isSelected ? FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(companion, this.$highlightShape)) : companion);
            Function1 onFocusChanged = this.$onFocusChanged;
            boolean zH8 = composerImpl.changed(onFocusChanged);
            // The focus handler is rebuilt when the flags say the index changed, when the composer
            // confirms a change the flags left open, or when the focus callback changed.
            boolean zI = ((((i3 & 112) ^ 48) > 32 && composerImpl.changed(i)) || (i3 & 48) == 32) | zH8;
            Object objV8 = composerImpl.rememberedValue();
            if (zI || objV8 == empty) {
                objV8 = new FocusChangeHandler2(i, mutableState, onFocusChanged);
                composerImpl.updateRememberedValue(objV8);
            }
            Modifier modifierU = FocusChangedModifierKt.onFocusChanged(modifierE0, (Function1) objV8);
            MeasurePolicy measurePolicyC = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            // Folds the 64-bit composite key hash into an int by XOR-ing its high and low halves.
            int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composerImpl, modifierU);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A new layout node is created on first insertion, and the existing one is reused
            // otherwise. The setters below then refresh its measure policy, locals, key hash and
            // modifier before endNode closes it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            LayoutNodeUpdater.set(composerImpl, measurePolicyC, ComposeUiNode.Companion.getSetMeasurePolicy());
            LayoutNodeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LayoutNodeUpdater.set(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            // (Compose 1.8 applies a deactivated-node check here; 1.7.6 has no such node setter.)
            LayoutNodeUpdater.set(composerImpl, modifierC, ComposeUiNode.Companion.getSetModifier());
            Long channelId = channel.getId();
            // The watched flag comes from whether the channel's id is in $watchedIds. Selection is
            // recomputed the same way as isSelected.
            boolean watched = this.$watchedIds.contains(channelId);
            long id = channel.getId();
            EpgComposablesKt.EpgRow_WpaYGFA(channel, watched, selectedId != null && id == selectedId.longValue(), programs,
                    this.$selectedStartMillis, this.$selectedEndMillis, this.$layoutSpec, this.$rowHeight, this.$bottomPadding,
                    this.$itemWidth, this.$itemHeight, this.$density, this.$channelFontSize, 1800000L, this.$scrollState,
                    this.$expandedProgramKeys, this.$pinnedProgramKeys, function02, function03, function12, function14,
                    function15, composerImpl, 113246208, 3072, 0, 0);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            return;
        }
        // A skipped row keeps its previous content untouched.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Generic entry point that unboxes the index and flags and delegates to the typed invoke.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
