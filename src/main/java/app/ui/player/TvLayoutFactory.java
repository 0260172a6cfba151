/*
 * Content callback of shape (scope, Composer, Integer) with three layouts chosen by kind, which
 * each constructor fixes: 0 for a channel grid item, 1 for a guide item and 2 for a guide flow
 * item. Captures sit in Object-typed fields whose meaning depends on kind. invoke casts them back
 * along with the scope, which is a RowScope for 0, a ColumnScope for 1 and a BoxScope for 2. The
 * helper's return value is passed back unchanged.
 */
package app.ui.player;

import android.content.Context;

import androidx.compose.ui.focus.FocusRequester;

import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

public final class TvLayoutFactory implements Function3 {
    public final int kind;
    public final Object payload;
    public final int position;
    public final Object title;
    public final Object subtitle;

    /**
     * For kind 2, the title argument goes to payload, subtitle to title and content to subtitle,
     * matching guideFlowItem's argument order in invoke.
     */
    public TvLayoutFactory(int index, String title, String subtitle, String content) {
        this.kind = 2;
        this.payload = title;
        this.position = index;
        this.title = subtitle;
        this.subtitle = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // kind is final and set only by the constructors, so it is always 0, 1 or 2, and 2 lands
        // in default.
        switch (kind) {
            case 0: {
                RowScope layoutScope = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                FocusRequester first = (FocusRequester) this.title;
                FocusRequester second = (FocusRequester) this.subtitle;
                return PlayerControlsOverlayKt.channelGridItem(position, (List) payload, first, second, layoutScope, composer, intValue);
            }
            case 1: {
                ColumnScope composeScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Function1 onItem = (Function1) this.subtitle;
                // Argument order differs per helper: here the list comes first, then the Context
                // held in title, then position and the Function1 held in subtitle.
                return GuideComposables.guideItem((List) payload, (Context) this.title, position, onItem, composeScope, composer, intValue);
            }
            default: {
                BoxScope boundScope = (BoxScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                String text = (String) payload;
                String first = (String) this.title;
                String second = (String) this.subtitle;
                return GuideFlowComposables.guideFlowItem(text, position, first, second, boundScope, composer, intValue);
            }
        }
    }

    /**
     * Kind 0 holds a channel list and two FocusRequester handlers.
     */
    public TvLayoutFactory(int index, List items, FocusRequester analytics, FocusRequester analytics2) {
        this.kind = 0;
        this.position = index;
        this.payload = items;
        this.title = analytics;
        this.subtitle = analytics2;
    }

    public TvLayoutFactory(List list, Context context, int i, Function1 function1) {
        this.kind = 1;
        this.payload = list;
        this.title = context;
        this.position = i;
        this.subtitle = function1;
    }
}
