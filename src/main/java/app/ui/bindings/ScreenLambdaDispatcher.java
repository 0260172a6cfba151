/*
 * Lets one Function3 class stand in for many screen-level composable bodies that each capture four
 * values. A constructor stores the four captured objects and a selector. invoke casts them to the
 * selected target's parameter types and passes them along with the call's scope receiver, Composer
 * and Integer flags. Selectors 0 through 16 each have a target, and any other value reaches
 * UpdatePromptKt.invokeUpdateContent. Several branches read the slots in a different order from
 * their names, so a constructor call must put each value in the slot its branch reads.
 */
package app.ui.bindings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.channels.PlayerSurfaceComponents;
import app.channels.PlayerViewState;
import app.fantasy.ui.LiveSourceComponents;
import androidx.compose.ui.focus.FocusRequester;
import app.home.flow.HomeScreenComposables;
import app.home.flow.HomeUiState;
import app.sports.ui.F1ComponentsKt;
import app.sports.ui.F1LiveUiState;
import app.ui.compose.VodComponents;
import app.ui.player.PlayerDialogs;
import app.ui.player.PlayerOverlays;
import app.ui.provider.ProviderSetupComponents;
import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.SettingsScreenDialogsKt;
import app.ui.settings.SettingsUiState;
import app.update.UpdateOffer;
import app.update.UpdatePromptKt;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.app.update.AppUpdatePromptViewModel;
import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.sports.F1LiveTiming;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import layout.ComposeScope;

import androidx.compose.foundation.lazy.LazyItemScope;

import rows.ChannelGroupBuilder;
import rows.ChannelRowComponents;
import rows.ChannelRowState;

import graphics.ChannelPlaybackSource;

import app.browse.filter.ChannelCallbackFactory;
import playback.PlayerActions;

import scopes.ChannelRowScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ScreenLambdaDispatcher implements Function3 {
    /**
     * Fixed at construction. It decides both the target and how each captured slot is cast.
     */
    public final int selector;
    /**
     * The four slots are typed Object and only cast in invoke. A value of the wrong type for the
     * chosen branch therefore fails with ClassCastException only when the lambda is invoked, not
     * when it is built.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;

    public ScreenLambdaDispatcher(Object capturedFirst, Object capturedSecond, Object capturedThird, Object capturedFourth, int selector) {
        this.selector = selector;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
        this.capturedFourth = capturedFourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                // Receives ContextMenuColors as the call's first argument and hands all four
                // captured values to ContentHost.addItem.
                return ContentHost.addItem((Function2) this.capturedFirst, (ContentHost) this.capturedSecond, (Function3) this.capturedThird, (Function0) this.capturedFourth, (ContextMenuColors) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return LiveSourceComponents.liveSourceContent((List) this.capturedFirst, (ActiveLiveSource) this.capturedSecond, (Function1) this.capturedThird, (MutableState) this.capturedFourth, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return VodComponents.vodContent((MutableState) this.capturedFirst, (FocusRequester) this.capturedSecond, (List) this.capturedThird, (Function0) this.capturedFourth, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ChannelRowComponents.channelRow((ChannelRowState) this.capturedFirst, (Modifier) this.capturedSecond, (ChannelGroupBuilder) this.capturedThird, (State) this.capturedFourth, (ChannelRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return PlayerSurfaceComponents.playerSurfaceContent((ChannelPlaybackSource) this.capturedFirst, (PlayerViewState) this.capturedSecond, (ChannelCallbackFactory) this.capturedThird, (PlayerActions) this.capturedFourth, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return HomeScreenComposables.homeScreenContent((MutableState) this.capturedFirst, (HomeUiState) this.capturedSecond, (HomeViewModel) this.capturedThird, (Function1) this.capturedFourth, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                // Passes capturedFourth first and capturedFirst second. The Function0 that
                // overlayContent takes first must therefore be stored in the fourth slot.
                return PlayerOverlays.overlayContent((Function0) this.capturedFourth, (Function0) this.capturedFirst, (Function0) this.capturedSecond, (MutableState) this.capturedThird, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                // The fourth slot is passed before the third, and both are cast to Function0.
                return PlayerOverlays.overlayTextContent((List) this.capturedFirst, (String) this.capturedSecond, (Function0) this.capturedFourth, (Function0) this.capturedThird, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return PlayerDialogs.trackSelectionDialogContent((List) this.capturedFirst, (Function1) this.capturedSecond, (Function0) this.capturedFourth, (FocusRequester) this.capturedThird, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                // All four slots are cast to String. null passes the cast, but any other
                // non-String value fails.
                return ProviderSetupComponents.fileSelectorCardContent((String) this.capturedFirst, (String) this.capturedSecond, (String) this.capturedThird, (String) this.capturedFourth, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                // The third slot is cast to Integer, so an int given to the constructor arrives
                // boxed.
                return GuideComposables.guideContent((List) this.capturedFirst, (Context) this.capturedSecond, (Integer) this.capturedThird, (Function1) this.capturedFourth, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return GuideComposables.guideOverlayContent((MutableState) this.capturedFirst, (Function1) this.capturedSecond, (List) this.capturedThird, (Function1) this.capturedFourth, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                // Reads the fourth slot first, then the first three in order, as branch 14 also
                // does.
                return GuideFlowComposables.guideFlowContent((Function0) this.capturedFourth, (MutableState) this.capturedFirst, (Function1) this.capturedSecond, (List) this.capturedThird, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return GuideFlowComposables.guideFlowItemContent((MutableState) this.capturedFirst, (String) this.capturedSecond, (List) this.capturedThird, (MutableState) this.capturedFourth, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return GuideFlowComposables.guideFlowActionContent((Function0) this.capturedFourth, (Function2) this.capturedFirst, (String) this.capturedSecond, (MutableState) this.capturedThird, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return SettingsScreenDialogsKt.showTimeFormatOptions((Context) this.capturedFirst, (SettingsUiState) this.capturedSecond, (SettingsViewModel) this.capturedThird, (Function1) this.capturedFourth, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return F1ComponentsKt.watchButtonItem((F1LiveTiming) this.capturedFirst, (F1LiveUiState) this.capturedSecond, (Function0) this.capturedFourth, (Function0) this.capturedThird, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            // Every selector outside 0 to 16 lands here, negative values included.
            default:
                return UpdatePromptKt.invokeUpdateContent((UpdateOffer) this.capturedFirst, (AppUpdatePromptViewModel) this.capturedSecond, (State) this.capturedThird, (FocusRequester) this.capturedFourth, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Fills the same fields as the first constructor, with the last two arguments swapped and the
     * fourth slot typed Function0.
     */
    public ScreenLambdaDispatcher(Object capturedFirst, Object capturedSecond, Function0 capturedFourth, Object capturedThird, int selector) {
        this.selector = selector;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedFourth = capturedFourth;
        this.capturedThird = capturedThird;
    }

    /**
     * Takes the fourth slot's Function0 first. Branches 0, 2, 6, 7, 8, 12, 14 and 16 are the ones
     * that cast capturedFourth to Function0, matching the type these two constructors require.
     */
    public ScreenLambdaDispatcher(Function0 capturedFourth, Object capturedFirst, Object capturedSecond, Object capturedThird, int selector) {
        this.selector = selector;
        this.capturedFourth = capturedFourth;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
    }
}
