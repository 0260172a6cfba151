package app.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request

/** The outcome of one internet speed test: [Success] with its snapshot, or [ErrorState] with the reason. */
sealed interface PlaybackMode

/** The network the test ran on. */
enum class SpeedTestTransport { WIFI, ETHERNET, CELLULAR, OTHER }

/** One measured download: speed, when, over which network, the highest video height it carries. */
data class InternetSpeedTestSnapshot(
    val megabitsPerSecond: Double,
    val measuredAtMs: Long,
    val transport: SpeedTestTransport,
    val recommendedMaxVideoHeight: Int?,
    val isEstimated: Boolean,
    val uploadMegabitsPerSecond: Double? = null,
)

/**
 * Measures the download speed: reads the test file from the speed-test address (the setting
 * bririro.speedtest.url) for at most 8 s. A download cut short by the time limit gives an
 * estimated figure.
 */
class InternetSpeedTester(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {
    private val maxDurationNanos = 8_000_000_000L

    private val testUrl: String
        get() = System.getProperty("bririro.speedtest.url", "http://127.0.0.1:8080/speedtest/download")

    suspend fun SpeedTestBlock(scope: CoroutineScope): PlaybackMode = try {
        okHttpClient.newCall(Request.Builder().url(testUrl).build()).execute().use { response ->
            if (!response.isSuccessful) return ErrorState("HTTP ${response.code}")
            val source = response.body?.byteStream() ?: return ErrorState("Empty response")
            val buffer = ByteArray(64 * 1024)
            val start = System.nanoTime()
            var bytes = 0L
            var complete = false
            while (System.nanoTime() - start < maxDurationNanos) {
                scope.ensureActive()
                val read = source.read(buffer)
                if (read < 0) {
                    complete = true
                    break
                }
                bytes += read
            }
            val seconds = maxOf(System.nanoTime() - start, 1L) / 1_000_000_000.0
            if (bytes == 0L) return ErrorState("No data received")
            val mbps = bytes * 8 / seconds / 1_000_000.0
            Success(
                InternetSpeedTestSnapshot(
                    megabitsPerSecond = mbps,
                    measuredAtMs = System.currentTimeMillis(),
                    transport = transport(),
                    recommendedMaxVideoHeight = recommendedHeight(mbps),
                    isEstimated = !complete,
                ),
            )
        }
    } catch (e: java.io.IOException) {
        ErrorState(e.message ?: e.javaClass.simpleName)
    }

    private fun transport(): SpeedTestTransport {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return SpeedTestTransport.OTHER
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return SpeedTestTransport.OTHER
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> SpeedTestTransport.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> SpeedTestTransport.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> SpeedTestTransport.CELLULAR
            else -> SpeedTestTransport.OTHER
        }
    }

    private fun recommendedHeight(mbps: Double): Int = when {
        mbps >= 25.0 -> 2160
        mbps >= 12.0 -> 1080
        mbps >= 6.0 -> 720
        mbps >= 3.0 -> 480
        else -> 360
    }
}
