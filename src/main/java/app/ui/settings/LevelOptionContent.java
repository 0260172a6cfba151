/*
 * Replays SettingsComponents.LevelOption with the captured level, title, currentLevel, subtitle
 * and onClick. The captured changed flags have bit 1 ORed in and go through updateChangedFlags,
 * which forces recomposition. The defaults mask is forwarded untouched.
 */
package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LevelOptionContent implements Function2 {
    public final int level;
    public final String title;
    public final int currentLevel;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;
    /**
     * Forwarded exactly as captured; unlike changed, it does not go through updateChangedFlags.
     */
    public final int defaults;

    public LevelOptionContent(int level, String title, int currentLevel, String subtitle, Function0 onClick,
            int changed, int defaults) {
        this.level = level;
        this.title = title;
        this.currentLevel = currentLevel;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsComponents.LevelOption(this.level, this.title, this.currentLevel, this.subtitle, this.onClick,
                composerArg, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
