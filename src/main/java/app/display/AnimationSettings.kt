package app.display

import android.content.Context
import android.provider.Settings

/** The device's animation settings as the image loader's crossfade reads them. */
object AnimationSettings {
    /** True when the system animator scale is off (Settings > Developer options or accessibility). */
    fun areAnimationsDisabled(context: Context): Boolean =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
}
