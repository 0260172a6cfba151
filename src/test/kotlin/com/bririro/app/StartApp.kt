package com.bririro.app

import android.graphics.Bitmap
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.servers.release.ReleaseStubServer

/**
 * The program's start under its host, Robolectric: the application (BririRoApp and its startup work,
 * whose update check asks the release stand-in), then MainActivity on a 1080p TV screen; saves what
 * it shows to target/start.png (README: the start command). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartApp {

    @Test
    fun start() {
        val releases = ReleaseStubServer().apply { start() }
        System.setProperty("bririro.release.url", releases.latestUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val out = File(System.getProperty("start.screenshot", "target/start.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen saved to ${out.absolutePath}")
        releases.close()
    }
}
