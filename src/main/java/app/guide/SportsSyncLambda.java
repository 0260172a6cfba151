/*
 * Combines five flow values into one UI state, and mode picks the result. Mode 0 builds the
 * guide's presentation state from a base snapshot, search text, a toggle, channel mode and
 * density. Mode 1 builds the sports screen state from a tab, league, toggle, list and text. Both
 * modes reuse the five fields with different meanings, so invoke fills them on a fresh instance of
 * the same mode and invokeSuspend casts them back the same way. Neither body suspends.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

import kotlin.Unit;

import app.sports.ui.SportsTab;
import app.sports.ui.SportsTabs;
import app.sports.ui.SportsUiState;

import com.bririro.domain.model.sports.LeagueRef;

import java.util.ArrayList;
import java.util.List;

public final class SportsSyncLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public boolean toggled;
    public String query;
    /**
     * Holds the guide snapshot in mode 0 and the sports tab in mode 1.
     */
    public Object source;
    /**
     * Holds the channel mode in mode 0 and the league reference in mode 1; both are stored through
     * the Enum type.
     */
    public Enum selection;
    /**
     * Holds the density in mode 0 and a list in mode 1.
     */
    public Object details;
    public final int mode;

    public SportsSyncLambda(int mode, Continuation continuation) {
        super(6, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        switch (this.mode) {
            case 0:
                {
                    GuideBaseSnapshot guideBaseSnapshot = (GuideBaseSnapshot) obj;
                    String str = (String) obj2;
                    // Unboxing the toggle throws if the flow supplies null.
                    boolean zBooleanValue = (Boolean) obj3;
                    EpgChannelMode epgChannelMode = (EpgChannelMode) obj4;
                    EpgDensity epgDensity = (EpgDensity) obj5;
                    Continuation continuation = (Continuation) obj6;
                    SportsSyncLambda lambda = new SportsSyncLambda(0, continuation);
                    lambda.source = guideBaseSnapshot;
                    lambda.query = str;
                    lambda.toggled = zBooleanValue;
                    lambda.selection = epgChannelMode;
                    lambda.details = epgDensity;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    SportsTab sportsTab = (SportsTab) obj;
                    LeagueRef leagueRef = (LeagueRef) obj2;
                    boolean zBooleanValue2 = (Boolean) obj3;
                    List list = (List) obj4;
                    String str2 = (String) obj5;
                    Continuation continuation = (Continuation) obj6;
                    SportsSyncLambda lambda2 = new SportsSyncLambda(1, continuation);
                    lambda2.source = sportsTab;
                    lambda2.selection = leagueRef;
                    lambda2.toggled = zBooleanValue2;
                    lambda2.details = list;
                    lambda2.query = str2;
                    return lambda2.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    GuideBaseSnapshot guideBaseSnapshot = (GuideBaseSnapshot) this.source;
                    String str = this.query;
                    boolean zBooleanValue = this.toggled;
                    EpgChannelMode epgChannelMode = (EpgChannelMode) this.selection;
                    EpgDensity epgDensity = (EpgDensity) this.details;
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // The search text is trimmed before it reaches the state, so "  news " is
                    // stored as "news". Mode 1 passes its text on untrimmed.
                    String trimmed = StringsKt.trim(str).toString();
                    return new GuidePresentationState(guideBaseSnapshot, trimmed, zBooleanValue, epgChannelMode, epgDensity);
                }
            default:
                {
                    SportsTab sportsTab = (SportsTab) this.source;
                    LeagueRef leagueRef = (LeagueRef) this.selection;
                    boolean zBooleanValue2 = this.toggled;
                    List list = (List) this.details;
                    String str2 = this.query;
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    SportsTab.Companion.getClass();
                    // The tab list comes from the shared SportsTabs.sportTabs rather than from the
                    // flow inputs, so every sports state carries the same tabs.
                    List tabs = SportsTabs.sportTabs;
                    return new SportsUiState(tabs, sportsTab, leagueRef, zBooleanValue2, list, str2);
                }
        }
    }
}
