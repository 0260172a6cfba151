/*
 * Launches the cast route chooser screen or calls s(false) on the held MainActivity, picked by the
 * case index fixed at construction, and returns Unit either way. A null activity makes every
 * branch do nothing.
 */
package app.player.coroutines;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import com.bririro.app.MainActivity;
import com.bririro.app.cast.CastRouteChooserActivity;

import kotlin.jvm.functions.Function0;

public final class CastLauncherAction implements Function0 {
    public final int caseIndex;
    public final MainActivity activity;

    public CastLauncherAction(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Context context;
        Context context2;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        // Indices 0 and 1 take the same path: they start CastRouteChooserActivity with an explicit
        // Intent built from the activity. Every other index, for example 2 or -1, falls to the
        // default branch.
        switch (this.caseIndex) {
            case 0:
                if (mainActivity != null && (context = (Context) mainActivity) != null) {
                    context.startActivity(new Intent(mainActivity, (Class<?>) CastRouteChooserActivity.class));
                }
                return unit;
            case 1:
                if (mainActivity != null && (context2 = (Context) mainActivity) != null) {
                    context2.startActivity(new Intent(mainActivity, (Class<?>) CastRouteChooserActivity.class));
                }
                return unit;
            default:
                if (mainActivity != null) {
                    mainActivity.s(false);
                }
                return unit;
        }
    }
}
