/*
 * Starts cast device discovery and shows a route chooser dialog. The dialog is filtered to the
 * receiver application id that the cast manager holds. The activity exists only to host that
 * dialog: dismissing the dialog finishes the activity, and stopping the activity dismisses the
 * dialog.
 */
package com.bririro.app.cast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouteSelector
import com.bririro.app.cast.CastManager
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.cast.CastMediaControlIntent
import javax.inject.Inject

/**
 * Activity that hosts a MediaRouteChooserDialog for picking a cast route.
 */
@AndroidEntryPoint
class CastRouteChooserActivity : Hilt_CastRouteChooserActivity() {

    @Inject lateinit var castManager: CastManager

    private var routeChooserDialog: MediaRouteChooserDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        castManager.startDiscovery()

        val builder = MediaRouteSelector.Builder()
        // Limits the listed routes to devices that support this cast receiver application.
        builder.addControlCategory(CastMediaControlIntent.categoryForCast(castManager.receiverApplicationId))
        
        routeChooserDialog = MediaRouteChooserDialog(this).apply {
            routeSelector = builder.build()
            setOnDismissListener { finish() }
            show()
        }
    }

    override fun onStop() {
        // Dismissing here also fires the dismiss listener, so the activity finishes once it stops.
        routeChooserDialog?.dismiss()
        routeChooserDialog = null
        super.onStop()
    }
}
