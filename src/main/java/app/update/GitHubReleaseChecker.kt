package app.update

import app.security.ServerConfig
import com.bririro.domain.model.Result
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

/**
 * Asks the release endpoint (ServerConfig.releaseEndpoint) for the latest build; LatestReleaseChecker does the
 * request and checks the signed manifest with the pieces here.
 */
@Singleton
class GitHubReleaseChecker @Inject constructor(val client: OkHttpClient) {

    /** The latest release, or an error when there is none or the manifest fails its checks. */
    suspend fun checkLatestRelease(): Result<GitHubReleaseInfo> = LatestReleaseChecker(this)()

    /** Reads the manifest text, refusing bodies over [MAX_BODY_BYTES]. */
    fun readBody(body: ResponseBody): Result<String> {
        val bytes = body.byteStream().use { it.readNBytes(MAX_BODY_BYTES + 1) }
        return if (bytes.size > MAX_BODY_BYTES) Result.error("Update check failed: release response too large")
        else Result.success(bytes.decodeToString())
    }

    /**
     * A download address is taken only over https, or from the release endpoint's own origin (so a local release
     * server set through the setting works).
     */
    fun isAllowedUrl(url: String): Boolean {
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        if (uri.host.isNullOrBlank()) return false
        if (uri.scheme.equals("https", ignoreCase = true)) return true
        val endpoint = runCatching { URI(ServerConfig.releaseEndpoint.value) }.getOrNull() ?: return false
        return uri.scheme.equals(endpoint.scheme, ignoreCase = true) && uri.host.equals(endpoint.host, ignoreCase = true) && uri.port == endpoint.port
    }

    private companion object {
        const val MAX_BODY_BYTES = 256 * 1024
    }
}
