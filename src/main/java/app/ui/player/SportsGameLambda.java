/*
 * Supplies composable content for sports games in one of two shapes, chosen by which constructor
 * was used. The kind 1 constructor stores a SportsGame and GameSummary, and invoke renders them
 * through GameStatsSheetUi.sheetContent in a ColumnScope. The kind 0 constructor stores a callback
 * and a MutableState in the same fields, and invoke renders them through
 * PlayerOverlays.liveOverlayItemContent in a LazyItemScope.
 */
package app.ui.player;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;

import app.sports.redzone.GameStatsSheetUi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SportsGameLambda implements Function3 {
    public final int kind;
    // For kind 0 these hold a callback and a state instead of a game and its summary.
    public final Object game;
    public final Object summary;
    public final Function0 onClick;
    public final boolean isLive;
    public final Function0 onFavorite;

    /**
     * Sets kind 0. The scope passed to invoke must then be a LazyItemScope.
     */
    public SportsGameLambda(boolean isLive, Function0 onClick, Function0 onFavorite, Function0 game, MutableState summary) {
        this.kind = 0;
        this.isLive = isLive;
        this.onClick = onClick;
        this.onFavorite = onFavorite;
        this.game = game;
        this.summary = summary;
    }

    /**
     * Sets kind 1, which falls into the default branch of invoke. That branch expects a
     * ColumnScope.
     */
    public SportsGameLambda(SportsGame game, GameSummary summary, Function0 onClick, boolean isLive, Function0 onFavorite) {
        this.kind = 1;
        this.game = game;
        this.summary = summary;
        this.onClick = onClick;
        this.isLive = isLive;
        this.onFavorite = onFavorite;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // kind only ever holds 0 or 1, because each constructor fixes it.
        switch (this.kind) {
            default: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // These casts hold for kind 1, whose constructor stores values of exactly these
                // types.
                SportsGame game = (SportsGame) this.game;
                GameSummary gameSummary = (GameSummary) this.summary;
                Function0 onClick = this.onClick;
                boolean isLive = this.isLive;
                Function0 onFavorite = this.onFavorite;
                return GameStatsSheetUi.sheetContent(game, gameSummary, onClick, isLive, onFavorite, scope, composer, changed);
            }
            case 0: {
                // Passing a ColumnScope here instead would throw ClassCastException.
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 gameAction = (Function0) this.game;
                MutableState summaryState = (MutableState) this.summary;
                // isLive, onClick and onFavorite come first here, then the callback and state,
                // which differs from the sheet call's order.
                return PlayerOverlays.liveOverlayItemContent(this.isLive, this.onClick, this.onFavorite, gameAction, summaryState, scope, composer, changed);
            }
        }
    }
}
