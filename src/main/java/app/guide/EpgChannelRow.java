package app.guide;

import V7.F_2;

import app.browse.filter.ChannelAction;
import app.fantasy.ui.ChannelCallback;

import bundle.BundleUtils;

import com.bririro.domain.model.Channel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import k8.g_2;

/**
 * Composes one guide row inside a lazy list; index i picks the channel.
 */
public final class EpgChannelRow implements g_2 {
    public final List $channels;
    public final List $loadedChannels;
    public final k8.a_2 $onLoadMore;
    public final Long $selectedChannelId;
    public final k8.c_2 $onChannelFavoriteClick;
    public final k8.c_2 $onChannelRecordClick;
    public final k8.f_2 $onProgramClick;
    public final k8.e_2 $onProgramSeeAll;
    public final k8.f_2 $onProgramLongClick;
    public final D0.B_2 $highlightShape;
    public final k8.c_2 $onFocusChanged;
    public final Map $programsByChannel;
    public final Set $watchedIds;
    public final long $selectedStartMillis;
    public final long $selectedEndMillis;
    public final k0.p1_2 $layoutSpec;
    public final float $rowHeight;
    public final float $bottomPadding;
    public final float $itemWidth;
    public final float $itemHeight;
    public final EpgDensity $density;
    public final float $channelFontSize;
    public final z.o1_2 $scrollState;
    public final Set $expandedProgramKeys;
    public final Set $pinnedProgramKeys;

    public EpgChannelRow(List list, List list2, k8.a_2 function0, Long selectedChannelId, k8.c_2 function1, k8.c_2 function12,
            k8.f_2 rVar, k8.e_2 function2, k8.f_2 rVar2, D0.B_2 shape, k8.c_2 function14, Map map, Set set, long j, long j2,
            k0.p1_2 state, float f, float f2, float f3, float f4, EpgDensity density, float f5, z.o1_2 scrollState, Set set2,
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

    public final void invoke(J.f_2 lazyItemScope, int i, k0.n_2 composer, int i2) {
        int i3;
        // Records whether the item scope changed (4) or not (2) when the caller did not already
        // say so.
        if ((i2 & 6) == 0) {
            i3 = i2 | (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // The same for the index: 32 when it changed, 16 when not.
        if ((i2 & 48) == 0) {
            i3 |= ((k0.s_2) composer).f(i) ? 32 : 16;
        }
        // If nothing changed and the caller allows skipping, the row is skipped and b0 is called.
        boolean shouldCompose = (i3 & 147) != 146;
        k0.s_2 composerImpl = (k0.s_2) composer;
        if (composerImpl.Y(i3 & 1, shouldCompose)) {
            Channel channel = (Channel) this.$channels.get(i);
            composerImpl.j0(-1121971505);
            List list = this.$loadedChannels;
            // Loading starts 15 rows before the end; with 40 loaded channels, rows 25 and up
            // request more. With fewer than 15, every row does.
            int loadThreshold = list.size() - 15;
            k0.e_2 empty = k0.m_2.a;
            // Near the end of the loaded list, more rows are requested
            if (i >= loadThreshold) {
                composerImpl.j0(-1122105953);
                Integer numValueOf = Integer.valueOf(list.size());
                k8.a_2 function0 = this.$onLoadMore;
                boolean zH = composerImpl.h(function0);
                Object objV = composerImpl.V();
                if (zH || objV == empty) {
                    objV = new EpgRefreshAction(function0, null);
                    composerImpl.u0(objV);
                }
                // Keyed on the loaded size, so the request runs once per list length, not once per
                // row.
                k0.Q_2.LaunchedEffect(numValueOf, (k8.e_2) objV, composerImpl, 0);
            } else {
                composerImpl.j0(-1138460344);
            }
            composerImpl.s(false);
            // A channel with no key, or no entry in the map, gets the empty program list.
            String strF = BundleUtils.programKey(channel);
            List programs = W7.v_2.n;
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
            // The first row is passed to the program handlers so they can treat index 0 apart.
            boolean isFirstRow = i == 0;
            Object objV2 = composerImpl.V();
            // Focus state is created once and kept across recompositions of this row.
            if (objV2 == empty) {
                objV2 = k0.a1.d(Boolean.FALSE);
                composerImpl.u0(objV2);
            }
            k0.g0_2 mutableState = (k0.g0_2) objV2;
            Long selectedId = this.$selectedChannelId;
            boolean isSelected = selectedId != null && channel.getId() == selectedId.longValue();
            boolean zH2 = composerImpl.h(channel);
            k8.c_2 function1 = this.$onChannelFavoriteClick;
            boolean zH3 = zH2 | composerImpl.h(function1);
            Object objV3 = composerImpl.V();
            // Each handler is rebuilt only when the channel or its callback changes; otherwise the
            // remembered one is reused.
            if (zH3 || objV3 == empty) {
                objV3 = new ChannelAction(function1, channel, 1);
                composerImpl.u0(objV3);
            }
            k8.a_2 function02 = (k8.a_2) objV3;
            boolean zH4 = composerImpl.h(channel) | composerImpl.h(this.$onChannelRecordClick);
            Object objV4 = composerImpl.V();
            if (zH4 || objV4 == empty) {
                // No record handler is made when the record callback is null, so the row gets
                // null.
                objV4 = this.$onChannelRecordClick != null ? new ChannelAction(this.$onChannelRecordClick, channel, 2) : null;
                composerImpl.u0(objV4);
            }
            k8.a_2 function03 = (k8.a_2) objV4;
            boolean zH5 = composerImpl.h(channel) | composerImpl.i(isFirstRow) | composerImpl.h(this.$onProgramClick);
            k8.f_2 rVar = this.$onProgramClick;
            Object objV5 = composerImpl.V();
            if (zH5 || objV5 == empty) {
                objV5 = new ProgramClickHandler2(rVar, channel, isFirstRow, 0);
                composerImpl.u0(objV5);
            }
            k8.c_2 function12 = (k8.c_2) objV5;
            boolean zH6 = composerImpl.h(channel) | composerImpl.h(this.$onProgramSeeAll);
            k8.e_2 function13 = this.$onProgramSeeAll;
            Object objV6 = composerImpl.V();
            if (zH6 || objV6 == empty) {
                objV6 = new ChannelCallback(function13, 18, channel);
                composerImpl.u0(objV6);
            }
            k8.c_2 function14 = (k8.c_2) objV6;
            boolean zH7 = composerImpl.h(channel) | composerImpl.i(isFirstRow) | composerImpl.h(this.$onProgramLongClick);
            k8.f_2 rVar2 = this.$onProgramLongClick;
            Object objV7 = composerImpl.V();
            if (zH7 || objV7 == empty) {
                objV7 = new ProgramClickHandler2(rVar2, channel, isFirstRow, 1);
                composerImpl.u0(objV7);
            }
            k8.c_2 function15 = (k8.c_2) objV7;
            y0.r_2 companion = y0.o_2.n;
            // The highlight border is applied only to the selected channel.
            y0.r_2 modifierE0 = H.N0_2.f(companion, 1.0f).e0(isSelected ? z.y_2.i(D0.d_2.k(companion, this.$highlightShape)) : companion);
            k8.c_2 onFocusChanged = this.$onFocusChanged;
            boolean zH8 = composerImpl.h(onFocusChanged);
            // The focus handler is rebuilt when the index or the focus callback changes.
            boolean zI = ((((i3 & 112) ^ 48) > 32 && composerImpl.f(i)) || (i3 & 48) == 32) | zH8;
            Object objV8 = composerImpl.V();
            if (zI || objV8 == empty) {
                objV8 = new FocusChangeHandler2(i, mutableState, onFocusChanged);
                composerImpl.u0(objV8);
            }
            y0.r_2 modifierU = D0.d_2.u(modifierE0, (k8.c_2) objV8);
            W0.W_2 measurePolicyC = H.t_2.c(y0.c_2.n, false);
            long currentCompositeKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            // Folds the 64-bit key hash into an int by xoring the high half into the low half.
            int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            k0.u0_2 localMap = composerImpl.n();
            y0.r_2 modifierC = y0.a_2.c(composerImpl, modifierU);
            Y0.h_2.j.getClass();
            Y0.f_2 nodeConstructor = Y0.g_2.b;
            composerImpl.n0();
            // Creates the node on first composition, reuses it afterwards.
            if (composerImpl.S) {
                composerImpl.m(nodeConstructor);
            } else {
                composerImpl.x0();
            }
            k0.t_2.m(composerImpl, measurePolicyC, Y0.g_2.f);
            k0.t_2.m(composerImpl, localMap, Y0.g_2.e);
            k0.t_2.h(composerImpl, compositeKeyHash, Y0.g_2.g);
            k0.t_2.k(composerImpl, Y0.g_2.h);
            k0.t_2.m(composerImpl, modifierC, Y0.g_2.d);
            Long channelId = channel.getId();
            boolean watched = this.$watchedIds.contains(channelId);
            long id = channel.getId();
            // 1800000 ms is 30 minutes.
            EpgComposablesKt.EpgRow_WpaYGFA(channel, watched, selectedId != null && id == selectedId.longValue(), programs,
                    this.$selectedStartMillis, this.$selectedEndMillis, this.$layoutSpec, this.$rowHeight, this.$bottomPadding,
                    this.$itemWidth, this.$itemHeight, this.$density, this.$channelFontSize, 1800000L, this.$scrollState,
                    this.$expandedProgramKeys, this.$pinnedProgramKeys, function02, function03, function12, function14,
                    function15, composerImpl, 113246208, 3072, 0, 0);
            composerImpl.s(true);
            composerImpl.s(false);
            return;
        }
        composerImpl.b0();
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((J.f_2) obj, ((Number) obj2).intValue(), (k0.n_2) obj3, ((Number) obj4).intValue());
        return F_2.a;
    }
}
