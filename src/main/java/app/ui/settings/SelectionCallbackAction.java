/*
 * Turns a stored kind into a no-argument action that calls one callback with a fixed value picked
 * by that kind. Kinds 0 to 10 all pass Boolean.FALSE, 11 and 12 pass ContentTypeOption values, 13
 * to 16 pass DetailSection values, and 17 onward pass ScreenMode values.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import parentalcontrol.ContentTypeOption;
import app.sports.redzone.ScreenMode;
import app.sports.ui.DetailSection;

public final class SelectionCallbackAction implements Function0 {
    public final int kind;
    /**
     * Receives values of different types depending on kind, so it must accept whatever its kind
     * supplies, for example a Boolean for kind 3 or a DetailSection for kind 14.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public SelectionCallbackAction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each case returns Unit right after calling the callback, so no kind falls through to the
        // next one.
        switch (this.kind) {
            // The eleven kinds 0 to 10 behave identically: each reports false to the callback it
            // was built with.
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.callback.invoke(ContentTypeOption.PROTECTION);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.callback.invoke(ContentTypeOption.VISIBILITY);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.callback.invoke(DetailSection.RESULTS);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.callback.invoke(DetailSection.SCHEDULE);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.callback.invoke(DetailSection.DRIVERS);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.callback.invoke(DetailSection.CONSTRUCTORS);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.callback.invoke(ScreenMode.Browse);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.callback.invoke(ScreenMode.Roster);
                return kotlin.Unit.INSTANCE;
            // Any kind not matched above, whether 19 or higher or negative, passes
            // ScreenMode.FullScreen.
            default:
                this.callback.invoke(ScreenMode.FullScreen);
                return kotlin.Unit.INSTANCE;
        }
    }
}
