/*
 * Composable scope-content lambda whose kind picks one of four screen bodies: a detail action row,
 * the DVR screen content, a recordings list or the settings menu options. The receiver scope and
 * Composer arrive as p1 and p2 and the change flags as p3, while six stored Object fields supply
 * the rest, each cast to the type its branch needs.
 */
package app.browse.filter;

import androidx.compose.foundation.layout.RowScope;

import app.ui.settings.ProviderSetupDialogs;
import app.ui.settings.SettingsScreenDialogsKt;
import app.ui.settings.SettingsUiState;

import com.bririro.app.ui.screens.dvr.DvrViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.RecordingItem;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class ScreenLambda implements kotlin.jvm.functions.Function3 {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Typed as kotlin.Function so it can hold a Function0 for kind 0 and a Function1 for the other
     * kinds; invoke casts it per branch.
     */
    public final kotlin.Function function;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    /**
     * The caller supplies kind, and the field types must match that kind's branch; wrong types
     * surface only as ClassCastException when invoke runs.
     */
    public ScreenLambda(Object first, Object second, kotlin.jvm.functions.Function1 function, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.function = function;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Always kind 0; selection goes to sixth and the last action to fifth, matching how the kind 0
     * branch reads them.
     */
    public ScreenLambda(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fourth, EpisodeSelection selection, kotlin.jvm.functions.Function0 fifth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.function = third;
        this.fourth = fourth;
        this.sixth = selection;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // changed comes from the caller on each call and is passed on as is, not stored.
        int changed = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0: {
                // p1 must be a RowScope here; kind 1 and the default branch expect a ColumnScope
                // and kind 2 a BoxScope.
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                EpisodeSelection selection = (EpisodeSelection) this.sixth;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.fifth;
                return DetailComponents.actionRow((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.function, (kotlin.jvm.functions.Function0) this.fourth, selection, action, scope, composer, changed);
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p1;
                Composer composer = (Composer) p2;
                // Kind 1 reads first as a Function0, second as a State, fourth as the
                // DvrViewModel, and fifth and sixth as focus requesters.
                State state = (State) this.second;
                kotlin.jvm.functions.Function1 onEvent = (kotlin.jvm.functions.Function1) this.function;
                DvrViewModel dvrViewModel = (DvrViewModel) this.fourth;
                androidx.compose.ui.focus.FocusRequester primary = (androidx.compose.ui.focus.FocusRequester) this.fifth;
                androidx.compose.ui.focus.FocusRequester secondary = (androidx.compose.ui.focus.FocusRequester) this.sixth;
                return app.dvr.DvrScreenKt.dvrScreenContent((kotlin.jvm.functions.Function0) this.first, state, onEvent, dvrViewModel, primary, secondary, scope, composer, changed);
            }
            case 2: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) p1;
                Composer composer = (Composer) p2;
                // Kind 2 reads first and fourth as Lists, second as a RecordingItem, and fifth and
                // sixth as MutableState holders.
                androidx.compose.runtime.MutableState primary = (androidx.compose.runtime.MutableState) this.fifth;
                androidx.compose.runtime.MutableState secondary = (androidx.compose.runtime.MutableState) this.sixth;
                return ProviderSetupDialogs.recordingsContent((List) this.first, (RecordingItem) this.second, (kotlin.jvm.functions.Function1) this.function, (List) this.fourth, primary, secondary, scope, composer, changed);
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p1;
                Composer composer = (Composer) p2;
                return SettingsScreenDialogsKt.showMenuOptions((SettingsUiState) this.first, (SettingsViewModel) this.second, (kotlin.jvm.functions.Function1) this.function, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function1) this.fifth, (kotlin.jvm.functions.Function1) this.sixth, scope, composer, changed);
            }
        }
    }
}
