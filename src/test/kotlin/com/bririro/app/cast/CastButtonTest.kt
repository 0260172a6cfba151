package com.bririro.app.cast

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The player's cast button opens the route chooser; the media router (stand-in) finds no routes. */
@RunWith(RobolectricTestRunner::class)
class CastButtonTest {
    @Test
    fun theRouteChooserFindsNoDevices() {
        val controller = Robolectric.buildActivity(CastRouteChooserActivity::class.java)
        controller.get().castManager = CastManager(RuntimeEnvironment.getApplication())
        controller.setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.window!!.decorView.findViewById<android.view.View>(android.R.id.content)
        val shown = ArrayList<String>()
        fun collect(v: android.view.View) {
            if (v is TextView) shown += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(text!!)
        assertEquals(listOf("No devices found"), shown)

        dialog.dismiss()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }
}
