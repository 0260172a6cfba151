package com.bririro.app

import app.analytics.EventUploader
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.servers.analytics.AnalyticsStubServer

/**
 * The start's analytics as a new user meets them: BririRoApp tracks app_opened after its first flush, and the event
 * still reaches the ingest (the analytics stand-in) while the welcome screen shows. The ingest's setting is in place
 * before the host creates the application.
 */
@RunWith(RobolectricTestRunner::class)
class StartAnalyticsTest {
    companion object {
        private val ingest = AnalyticsStubServer(setOf("INGEST_KEY"))

        @JvmStatic
        @BeforeClass
        fun startIngest() {
            ingest.start()
            System.setProperty(EventUploader.BASE_URL_PROPERTY, ingest.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopIngest() {
            ingest.close()
            System.clearProperty(EventUploader.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun appOpenedReachesTheIngest() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor(activity) { "Welcome" in it })
        val events = { ingest.received().map { it["event"]!!.jsonPrimitive.content } }
        assertTrue("ingest got: ${events()}", app.runUntil(10_000L) { "app_opened" in events() })
    }
}
