/*
 * Serves as the restart lambda Compose calls to rerun one of many composables. A caller builds it
 * with a lambdaId, the two values the composable got and its change flags, then registers it on
 * the restart scope, as ContentHost.Content$foundation does with lambdaId 0. When Compose later
 * calls invoke with a Composer and an Integer, the switch casts target and argument to that case's
 * types and makes the same call again. All fields are final and set once, so an instance always
 * reruns one call. Except in case 5, the Integer is only touched so that a null throws, and the
 * result is Unit.INSTANCE.
 */
package app.ui.bindings;

import androidx.compose.ui.focus.FocusRequester;

import app.autotune.AutoTuneReminderOverlayKt;
import app.browse.filter.ChannelComponents;
import app.browse.filter.ChannelGroup;
import app.dvr.DvrScreenKt;
import app.fantasy.ui.PlaybackHistoryUi;
import app.fantasy.ui2.FantasyPlayerCardKt;
import app.fantasy.ui2.FantasyTeamKt;
import app.guide.ChannelPlayerComposable;
import app.guide.EpgChannelMode;
import app.guide.EpgDensity;
import app.multiview.MultiViewScreenKt;
import app.sports.redzone.GameStatsSheetUi;
import app.sports.ui.DetailSection;
import app.sports.ui.F1ComponentsKt;
import app.sports.ui.GameDetailSections;
import app.sports.ui.RankingsUi;
import app.ui.login.DuckTvLoginScreenKt;
import app.ui.series.EpisodeComponents;

import kotlin.Unit;

import android.graphics.drawable.Drawable;

import com.bririro.app.fantasy.yahoo.YahooPlayerDetail;
import com.bririro.app.fantasy.yahoo.YahooPlayerDetailState;
import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;
import com.bririro.app.vpn.VpnViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.ContentType;
import com.bririro.domain.model.Episode;
import com.bririro.domain.model.PlaybackHistory;
import com.bririro.domain.model.sports.F1DriverStanding;
import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.LiveSituation;
import com.bririro.domain.model.sports.RankingSport;

import parentalcontrol.ContentTypeComponents;
import parentalcontrol.ContentTypeOption;

import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

/* Restart lambda shared by several composables; lambdaId picks the one to call again. */
public final class ComposableInvoker implements Function2 {
    /**
     * Values 0 to 28 each have a case; any other value, negatives included, falls to default and
     * reruns GameStatsSheetUi.showStatsSection.
     */
    public final int lambdaId;
    /**
     * First value of the rerun call, or its receiver in cases 0 and 11; a value of the wrong type
     * fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    /**
     * Flags of the first call; most cases OR in the force bit (value 1) before updateChangedFlags,
     * so 4 becomes 5.
     */
    public final int $$changed;
    /**
     * Second value of the rerun call, cast per case just like target.
     */
    public final Object argument;

    /**
     * This constructor is only for the androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider host. It always fixes lambdaId at 5, so invoke()
     * sends it to androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt.b with the host as target.
     */
    public ComposableInvoker(int i, androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider host, Object obj) {
        this.lambdaId = 5;
        this.target = host;
        this.$$changed = i;
        this.argument = obj;
    }

    /**
     * Takes target and argument first and lambdaId last, so new ComposableInvoker(this, colors, i,
     * 0) in ContentHost selects case 0.
     */
    public ComposableInvoker(Object target, Object argument, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.argument = argument;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int lambdaId = this.lambdaId;
        // Compose passes the composer and the Integer flags here; other types fail these casts.
        Composer composer = (Composer) object;
        Integer num = (Integer) object2;
        switch (lambdaId) {
            // Reruns Content$foundation on the stored host with the stored colors; intValue is
            // discarded and only throws on a null Integer, like getClass below.
            case 0:
                num.intValue();
                ((ContentHost) target).Content$foundation((ContextMenuColors) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 1:
                // getClass() throws on a null Integer. The flags get the force bit, as in case 0.
                num.getClass();
                PlaybackHistoryUi.playbackHistoryItem((PlaybackHistory) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                // PopulateVisibleList takes the List from target and the Collection from argument.
                androidx.navigation.compose.DialogHostKt.PopulateVisibleList((List) target, (Collection) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                // Passes $$changed as it is, so unlike most cases no force bit is added.
                androidx.navigation.compose.NavBackStackEntryProviderKt.a((androidx.compose.runtime.saveable.SaveableStateHolder) target, (Function2) argument, composer, $$changed);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                AutoTuneReminderOverlayKt.launchTuneEffect((AutoTuneReminderViewModel) target, (Function1) argument,
                        composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Unboxing throws on null; this is the only case that uses the Integer, passing it
                // as the last argument, and the only one that returns the callee's result instead
                // of Unit.INSTANCE.
                int intValue = num;
                return androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt.b((androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) target, $$changed, argument, composer, intValue);
            // Cases 6 to 8 rerun the three ChannelComponents composables, each with a Function0
            // callback as its second value.
            case 6:
                num.getClass();
                ChannelComponents.showChannelList((List) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                ChannelComponents.showChannelRow((Channel) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 8:
                num.getClass();
                ChannelComponents.showChannelGroup((ChannelGroup) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 9:
                num.getClass();
                // Here target is the FocusRequester handed to showDvrRecordCta, not a data object.
                DvrScreenKt.showDvrRecordCta((FocusRequester) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt.InlineChildren((androidx.compose.ui.text.AnnotatedString) target, (List) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Decoration is an instance call, so target is the receiver, as in case 0.
                num.intValue();
                ((androidx.compose.foundation.text.input.TextFieldDecorator) target).Decoration((Function2) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 13 share ChannelPlayerComposable and pass the current EPG setting
                // with a Function1 callback.
                num.intValue();
                ChannelPlayerComposable.GuideModeRow((EpgChannelMode) target, (Function1) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                ChannelPlayerComposable.GuideDensityRow((EpgDensity) target, (Function1) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 14:
                // The detail state comes from target and the player detail from argument, matching
                // recomposeSeasonStatsBlock's order.
                num.getClass();
                FantasyPlayerCardKt.recomposeSeasonStatsBlock((YahooPlayerDetailState) target,
                        (YahooPlayerDetail) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 15:
                num.getClass();
                FantasyTeamKt.showYetToPlayBlock((YahooTeamPayload) target, (List) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 16:
                // Cases 15 and 16 both take a YahooTeamPayload from target, but with a List or a
                // Function0 as argument.
                num.getClass();
                FantasyTeamKt.showTeamHeader((YahooTeamPayload) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 17:
                num.getClass();
                DuckTvLoginScreenKt.showLoginVpnOverlay((VpnViewModel) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 18:
                num.getClass();
                androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt.DefaultTextContextMenuDropdown((androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession) target, (androidx.compose.foundation.text.contextmenu.data.TextContextMenuData) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 19:
                num.getClass();
                // The flags go in raw and ahead of the composer, the reverse of the other cases'
                // order.
                androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.IconBox((androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28) target, (Drawable) argument, $$changed, composer);
                return Unit.INSTANCE;
            case 20:
                num.getClass();
                // target holds a Modifier here rather than a model.
                MultiViewScreenKt.publicAddChannelTile((Modifier) target, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                EpisodeComponents.EpisodeItem((Episode) target, (Function0) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 22:
                num.getClass();
                ContentTypeComponents.contentTypeRow((ContentType) target, (Function1) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 23:
                num.getClass();
                ContentTypeComponents.contentTypeSelector((ContentTypeOption) target, (Function1) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 24:
                num.getClass();
                // The cast to Double lets a null through, so showing a missing value is left to
                // pointsCellUpdate.
                F1ComponentsKt.pointsCellUpdate((String) target, (Double) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 25:
                num.getClass();
                F1ComponentsKt.f1SectionToggleUpdate((DetailSection) target, (Function1) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 26:
                num.getClass();
                F1ComponentsKt.driverStandingRowUpdate((F1DriverStanding) target, (Function0) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 27:
                num.getClass();
                GameDetailSections.baseDiamondSection((GameSummary) target, (LiveSituation) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            case 28:
                num.getClass();
                RankingsUi.sportToggle((RankingSport) target, (Function1) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            // Catches every lambdaId outside 0 to 28 and reruns showStatsSection with a String
            // title and a Function3.
            default:
                num.getClass();
                GameStatsSheetUi.showStatsSection((String) target, (Function3) argument, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
