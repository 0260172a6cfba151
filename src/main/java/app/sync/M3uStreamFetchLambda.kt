/*
 * Downloads the playlist at serverUrl with a blocking OkHttp call and checks the response through
 * ImageLoaderBuilder.checkResponse. It then hands parse the body stream, the Content-Encoding
 * header and the URL.
 */
package app.sync

import okhttp3.OkHttpClient
import okhttp3.Request

class M3uStreamFetchLambda(
    val client: ImageLoaderBuilder,
    val serverUrl: String,
    val parse: suspend (StreamedPlaylist) -> Any?,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        Request.Builder()
            .url(serverUrl)
            .build()
            .let { request ->
                (client.httpClient as OkHttpClient).newCall(request).execute().use { response ->
                    ImageLoaderBuilder.checkResponse(client, response)
                    // A response without a body fails here, before parse is called.
                    val body = response.body ?: throw IllegalStateException("Empty M3U response")
                    // Both use blocks close the stream and response when parse returns or throws,
                    // so parse must finish reading before it returns.
                    body.byteStream().use { stream ->
                        parse(
                            StreamedPlaylist(
                                stream,
                                response.header("Content-Encoding"),
                                serverUrl,
                            ),
                        )
                    }
                }
            }
    }
}
