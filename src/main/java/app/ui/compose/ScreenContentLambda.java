/*
 * Replays one of two scope-based composables as a three-argument function. The first constructor
 * sets kind 0 and captures the screen content arguments. The second sets kind 1 and captures a
 * preview, a plan and seven Function1 callbacks for the setup dialog. invoke casts the stored
 * fields back to the types its kind stored and appends the scope, Composer and changed Integer.
 * kind 0 expects a BoxScope and kind 1 a ColumnScope; the default label shares kind 0's path.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;

import app.plan.ChannelPreview;
import app.plan.DefaultPlan;

import app.ui.settings.ProviderSetupDialogs;

import app.ui.theme.AppSpacing;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function3 variant that pre-binds title/footer/scroll/extra. */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Object config;
    public final Object title;
    public final Function1 onClick;
    public final Function1 footer;
    public final Object subtitle;
    public final Object category;
    public final Object rating;
    /**
     * Declared as a general Kotlin function so both kinds fit: a Function3 for kind 0 and a
     * Function1 for kind 1.
     */
    public final kotlin.Function scroll;
    public final Object extra;

    public ScreenContentLambda(AppSpacing config, String title, String subtitle,
                               Function1 onClick, String category, androidx.compose.ui.focus.FocusRequester rating,
                               kotlin.jvm.functions.Function3 scroll, PaddingValues extra, Function1 footer) {
        this.kind = 0;
        this.config = config;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.category = category;
        this.rating = rating;
        this.scroll = scroll;
        this.extra = extra;
        this.footer = footer;
    }

    /**
     * Every callback here is a Function1, so subtitle, category, rating, scroll and extra, though
     * declared as Object or general function fields, all hold callbacks for kind 1.
     */
    public ScreenContentLambda(ChannelPreview config, DefaultPlan title, Function1 onClick,
                               Function1 footer, Function1 subtitle, Function1 category,
                               Function1 rating, Function1 scroll, Function1 extra) {
        this.kind = 1;
        this.config = config;
        this.title = title;
        this.onClick = onClick;
        this.footer = footer;
        this.subtitle = subtitle;
        this.category = category;
        this.rating = rating;
        this.scroll = scroll;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
            default:
                return PlaybackMode.screenContent((AppSpacing) config, (String) title,
                        (String) subtitle, onClick, (String) category, (androidx.compose.ui.focus.FocusRequester) rating,
                        (kotlin.jvm.functions.Function3) scroll, (PaddingValues) extra, footer, (androidx.compose.foundation.layout.BoxScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                // Arguments go out in constructor order; onClick and footer need no cast because
                // both fields are declared Function1.
                return ProviderSetupDialogs.setupDialog((ChannelPreview) config,
                        (DefaultPlan) title, onClick, footer, (Function1) subtitle,
                        (Function1) category, (Function1) rating, (Function1) scroll, (Function1) extra,
                        (androidx.compose.foundation.layout.ColumnScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
