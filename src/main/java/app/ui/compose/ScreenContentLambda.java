package app.ui.compose;

import H.B0_2;

import app.model.ChannelPreview;
import app.model.DefaultPlan;

import app.ui.settings.ProviderSetupDialogs;

import app.ui.theme.AppSpacing;

import k0.n_2;

import k8.c_2;

/** k8.f_2 variant that pre-binds title/footer/scroll/extra. */
public final class ScreenContentLambda implements k8.f_2 {
    /**
     * kind is fixed by the constructor that was used. invoke casts the generic fields back to that
     * constructor's parameter types.
     */
    public final int kind;
    public final Object config;
    public final Object title;
    public final c_2 onClick;
    public final c_2 footer;
    public final Object subtitle;
    public final Object category;
    public final Object rating;
    public final V7.f_2 scroll;
    public final Object extra;

    public ScreenContentLambda(AppSpacing config, String title, String subtitle,
                               c_2 onClick, String category, D0.B_2 rating,
                               k8.f_2 scroll, B0_2 extra, c_2 footer) {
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
     * In this form, subtitle, category, rating, scroll and extra hold lambdas, not strings or
     * values.
     */
    public ScreenContentLambda(ChannelPreview config, DefaultPlan title, c_2 onClick,
                               c_2 footer, c_2 subtitle, c_2 category,
                               c_2 rating, c_2 scroll, c_2 extra) {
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
        // Only 0 or 1 can be set, so default only shares branch 0.
        switch (kind) {
            case 0:
            default:
                // Arguments are read back in the order the first constructor received them, not
                // the order the fields are declared.
                return PlaybackMode.screenContent((AppSpacing) config, (String) title,
                        (String) subtitle, onClick, (String) category, (D0.B_2) rating,
                        (k8.f_2) scroll, (B0_2) extra, footer, (H.x_2) p1, (n_2) p2, (Integer) p3);
            case 1:
                return ProviderSetupDialogs.setupDialog((ChannelPreview) config,
                        (DefaultPlan) title, onClick, footer, (c_2) subtitle,
                        (c_2) category, (c_2) rating, (c_2) scroll, (c_2) extra,
                        (H.G_2) p1, (n_2) p2, (Integer) p3);
        }
    }
}
