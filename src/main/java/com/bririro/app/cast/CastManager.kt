package com.bririro.app.cast

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's access to Cast: the receiver application from [BririRoCastOptionsProvider] and discovery of
 * the media routes that can run it.
 */
@Singleton
class CastManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /** The receiver application the cast options name. */
    val receiverApplicationId: String =
        BririRoCastOptionsProvider().getCastOptions(context).receiverApplicationId

    private val discoveryCallback = object : MediaRouter.Callback() {}

    /** Asks the media router to look for routes that run [receiverApplicationId]. */
    fun startDiscovery() {
        val selector = MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast(receiverApplicationId))
            .build()
        MediaRouter.getInstance(context)
            .addCallback(selector, discoveryCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
    }
}
