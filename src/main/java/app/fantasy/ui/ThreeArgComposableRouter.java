/*
 * Replays one of nine calls that run inside a receiver: a BoxScope, RowScope, LazyItemScope or
 * Modifier, depending on kind. Each call uses three stored objects and a boolean. invoke receives
 * the receiver, the Composer and the boxed changed bits, casts the stored objects back to the
 * types its kind expects, and returns whatever the callee returns rather than Unit. Unlike the
 * two-argument routers, the changed value passed to invoke is unboxed and forwarded as it is, with
 * no stored mask and no force bit added.
 */
package app.fantasy.ui;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.layout.RowScope;

import app.compose.focus.MouseClickableKt;

import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import app.guide.ChannelSourceComposable;
import app.ui.provider.ProviderSetupComponents;
import app.ui.provider.SourceType;
import app.ui.settings.GuideComposables;
import app.sports.redzone.GameStatsSheetUi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.bririro.domain.model.ActiveLiveSourceOption;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.OverscrollEffect;

public final class ThreeArgComposableRouter implements Function3 {
    /**
     * Chooses the case. Any value outside 0 through 7 runs the game-stats header item.
     */
    public final int kind;
    public final Object first;
    /**
     * What this slot holds depends on kind: a MutableState for 0 and 5, a Function0 for 1, an
     * OverscrollEffect for 2, a Channel for 3, a String for 4, a SourceType for 6, an Integer for
     * 7, and a SportsGame otherwise.
     */
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * The three general constructors fill the same fields and each takes kind explicitly. They
     * differ only in where the boolean sits among the parameters.
     */
    public ThreeArgComposableRouter(Object first, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public ThreeArgComposableRouter(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public ThreeArgComposableRouter(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 5 and takes third before second. The MutableState parameter comes last here but
     * still lands in second, as case 5 expects.
     */
    public ThreeArgComposableRouter(boolean flag, String first, String third, MutableState second) {
        this.kind = 5;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) receiverArg;
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException on a null changed argument. The int goes
                // straight to the callee without any flag changes.
                int changed = (Integer) changedArg;
                MutableState secondState = (MutableState) this.second;
                MutableState thirdState = (MutableState) this.third;
                return LiveSourceSwitcherComponents.sourceOptionMenuContent(this.flag, (ActiveLiveSourceOption) this.first, secondState, thirdState, scope, composer, changed);
            }
            case 1: {
                Modifier modifier = (Modifier) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 secondCallback = (Function0) this.second;
                FocusRequester thirdValue = (FocusRequester) this.third;
                // With a Modifier receiver, this case returns the callee's result to whoever
                // invoked the router instead of Unit.
                return MouseClickableKt.mouseClickableComposed(this.flag, (Function0) this.first, secondCallback, thirdValue, modifier, composer, changed);
            }
            case 2: {
                Modifier modifier = (Modifier) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                TextFieldScrollerPosition firstValue = (TextFieldScrollerPosition) this.first;
                OverscrollEffect secondValue = (OverscrollEffect) this.second;
                androidx.compose.foundation.interaction.MutableInteractionSource thirdValue = (androidx.compose.foundation.interaction.MutableInteractionSource) this.third;
                // The Composer and changed are cast and unboxed but never passed on, so here they
                // only have to have the right type and not be null. The callee also takes the
                // interaction source before the flag and the overscroll effect last, unlike the
                // field order.
                return TextFieldScrollKt.textFieldScrollable(modifier, firstValue, thirdValue, this.flag, secondValue);
            }
            case 3: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Program program = (Program) this.third;
                boolean flag = this.flag;
                return ChannelSourceComposable.channelProgramContent((String) this.first, (Channel) this.second, program, flag, scope, composer, changed);
            }
            case 4: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                // Both Strings are cast before the call, so a non-String in second or third fails
                // here rather than in the callee.
                return ProviderSetupComponents.sourceTypeCardContent((String) this.first, this.flag, secondText, thirdText, scope, composer, changed);
            }
            case 5: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                String thirdText = (String) this.third;
                MutableState secondState = (MutableState) this.second;
                return ProviderSetupComponents.tabButtonContent(this.flag, (String) this.first, thirdText, secondState, scope, composer, changed);
            }
            case 6: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                SourceType sourceType = (SourceType) this.second;
                kotlin.jvm.functions.Function1 thirdCallback = (kotlin.jvm.functions.Function1) this.third;
                return ProviderSetupComponents.sourceTypeSelectorPanelContent((String) this.first, this.flag, sourceType, thirdCallback, scope, composer, changed);
            }
            case 7: {
                RowScope scope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 firstCallback = (Function0) this.first;
                kotlin.jvm.functions.Function1 thirdCallback = (kotlin.jvm.functions.Function1) this.third;
                boolean flag = this.flag;
                return GuideComposables.guideItemContent(firstCallback, (Integer) this.second, thirdCallback, flag, scope, composer, changed);
            }
            default: {
                // Default branch, reached for any kind not matched above, with a LazyItemScope
                // receiver.
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                GameSummary summary = (GameSummary) this.third;
                boolean flag = this.flag;
                return GameStatsSheetUi.headerItem((Function0) this.first, (SportsGame) this.second, summary, flag, scope, composer, changed);
            }
        }
    }
}
