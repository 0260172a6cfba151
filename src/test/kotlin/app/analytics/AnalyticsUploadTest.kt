package app.analytics

import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.analytics.AnalyticsStubServer

/**
 * Tracks an event and flushes it to the analytics stand-in; a batch that can't be sent waits on disk for the next upload.
 * Runs on the plain Application: BririRoApp's own start would track its app_opened and performance events too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsUploadTest {
    private val server = AnalyticsStubServer(setOf("INGEST_KEY"))
    private val batchDir: File = Files.createTempDirectory("batches").toFile()

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(EventUploader.BASE_URL_PROPERTY)
        AnalyticsClient.uploader = null
        AnalyticsClient.deviceInfo = null
    }

    private fun batches() = batchDir.listFiles().orEmpty().filter { it.name.endsWith(".batch") }

    @Test
    fun flushesTrackedEventsAndRetriesUnsentBatches() = runBlocking {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(EventUploader.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        AnalyticsClient.deviceInfo = DeviceInfo("install-1", "tv", "Model", "Maker", "GB")
        AnalyticsClient.uploader = EventUploader(batchDir)

        AnalyticsClient.track(AppOpenedEvent.INSTANCE)
        AnalyticsClient.scope.coroutineContext[Job]!!.children.forEach { it.join() }
        AnalyticsClient.flush()
        assertEquals(1, batches().size)

        server.start()
        System.setProperty(EventUploader.BASE_URL_PROPERTY, server.baseUrl())
        AnalyticsClient.uploader!!.uploadBatches()

        assertEquals(listOf("app_opened"), server.received().map { it["event"]!!.jsonPrimitive.content })
        assertEquals(0, batches().size)
    }
}
