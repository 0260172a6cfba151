package app.sync

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/**
 * The HTTP request builder the fetchers share (okhttp's Request.Builder under the name they call);
 * [httpClient] is the client that runs what it builds, and [checkResponse] turns an unsuccessful
 * answer into an IOException.
 */
class ImageLoaderBuilder(val kind: Int = 0, var httpClient: Any? = null) : Request.Builder() {
    companion object {
        @JvmStatic
        fun checkResponse(client: ImageLoaderBuilder, response: Response) {
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url}")
        }
    }
}
