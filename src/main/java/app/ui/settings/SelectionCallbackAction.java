package app.ui.settings;

import k8.a_2;
import parentalcontrol.ContentTypeOption;
import app.sports.redzone.ScreenMode;
import app.sports.ui.DetailSection;

/**
 * One zero-argument action whose kind picks the value passed to the callback: kinds 0 to 10 all
 * send false, 11 and 12 send a content type option, 13 to 16 a detail section, 17 and 18 a screen
 * mode, and any other kind falls through to full screen.
 */
public final class SelectionCallbackAction implements a_2 {
    public final int kind;
    public final k8.c_2 callback;

    public SelectionCallbackAction(int kind, k8.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds outside 0 to 18, including negatives, are not rejected; they reach the default
        // branch and select full screen, so adding a new kind needs its own case before the
        // default.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 10 are indistinguishable at run time; each only closes or clears a
                // boolean state through the callback.
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 5:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 8:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 9:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 10:
                this.callback.invoke(Boolean.FALSE);
                return V7.F_2.a;
            case 11:
                this.callback.invoke(ContentTypeOption.PROTECTION);
                return V7.F_2.a;
            case 12:
                this.callback.invoke(ContentTypeOption.VISIBILITY);
                return V7.F_2.a;
            case 13:
                this.callback.invoke(DetailSection.RESULTS);
                return V7.F_2.a;
            case 14:
                this.callback.invoke(DetailSection.SCHEDULE);
                return V7.F_2.a;
            case 15:
                this.callback.invoke(DetailSection.DRIVERS);
                return V7.F_2.a;
            case 16:
                this.callback.invoke(DetailSection.CONSTRUCTORS);
                return V7.F_2.a;
            case 17:
                this.callback.invoke(ScreenMode.Browse);
                return V7.F_2.a;
            case 18:
                this.callback.invoke(ScreenMode.Roster);
                return V7.F_2.a;
            default:
                this.callback.invoke(ScreenMode.FullScreen);
                return V7.F_2.a;
        }
    }
}
