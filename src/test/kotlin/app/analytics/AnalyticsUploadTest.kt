package app.analytics

import java.io.File
import app.runUntil
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** How many threads are inside [type]'s [method] right now. */
    private fun threadsIn(type: Class<*>, method: String) =
        Thread.getAllStackTraces().values.count { trace -> trace.any { it.className == type.name && it.methodName == method } }

    @Test
    fun twoConcurrentUploadsSendEachBatchOnce() = runBlocking {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(EventUploader.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        val uploader = EventUploader(batchDir)
        for (name in listOf("e1", "e2", "e3")) uploader.writeBatch("""{"installId":"install-1","events":[{"event":"$name","ts":1}]}""")
        assertEquals(3, batches().size)

        val port = server.start()
        System.setProperty(EventUploader.BASE_URL_PROPERTY, server.baseUrl())
        // The stand-in serves one request at a time: a request whose body has not come yet holds it, so the first
        // batch stays on disk while its upload waits for an answer.
        Socket("127.0.0.1", port).use { held ->
            held.getOutputStream().write("POST /v1/ingest/INGEST_KEY HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 2\r\n\r\n".toByteArray())
            assertTrue(runUntil { threadsIn(AnalyticsStubServer::class.java, "handle") == 1 })
            val uploads = List(2) { launch(Dispatchers.IO) { uploader.uploadBatches() } }
            // Without the upload lock the second upload sends the same first batch too; with it, it waits for the first.
            runUntil(5_000L) { threadsIn(EventUploader::class.java, "sendBatch") == 2 }
            held.getOutputStream().write("{}".toByteArray())
            uploads.joinAll()
        }

        assertEquals(listOf("e1", "e2", "e3"), server.received().map { it["event"]!!.jsonPrimitive.content }.sorted())
        assertEquals(0, batches().size)
    }
}
