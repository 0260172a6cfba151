package com.bririro.app.update

import android.os.Looper
import app.settings.ContentSettingsRepository
import app.update.AppUpdater
import app.update.GitHubReleaseChecker
import com.bririro.app.di.DatabaseModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.release.ReleaseStubServer

/**
 * The update prompt's check against the release stand-in: an unsigned release is refused and no update is offered.
 * Runs on the plain Application: BririRoApp's own start would run its update checks against the default address first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdatePromptTest {
    private val server = ReleaseStubServer()

    @After
    fun stop() {
        server.close()
        System.clearProperty("bririro.release.url")
    }

    @Test
    fun offersNoUpdateForAnUnsignedRelease() {
        server.start()
        server.publish(ReleaseStubServer.Release(99, "9.9.9", "New", "2026-12-01T00:00:00Z", ByteArray(16)))
        System.setProperty("bririro.release.url", server.latestUrl())
        val context = RuntimeEnvironment.getApplication()
        val database = DatabaseModule.provideDatabase(context)
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val model = AppUpdatePromptViewModel(settings, AppUpdater(context, GitHubReleaseChecker(OkHttpClient())))

        val end = System.currentTimeMillis() + 10_000
        while (model.errorMessage.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Update check failed: manifest signature invalid", model.errorMessage.value)
        assertNull(model.uiState.value.offer)
        database.close()
    }
}
