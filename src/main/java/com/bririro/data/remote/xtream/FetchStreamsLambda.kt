/*
 * Runs a GET for one streams-list endpoint on the client picked for the profile and turns the
 * response into a list of streams. A failed status becomes an auth, HTTP or IO exception. A body
 * over the endpoint's limit plus 1 MiB is refused up front by its Content-Length and again while
 * it is read, through a byte budget. The first bytes are peeked so an error envelope is thrown
 * before JSON decoding, then pushed back so the decoder sees the whole body.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request
import java.io.PushbackInputStream
import java.net.HttpURLConnection

/**
 * Fetches a streams list endpoint and parses it into `List<XtreamStream>`.
 *
 * Failure modes:
 *   - non-2xx HTTP
 *   - empty body
 *   - error payload reported by `checkError`
 *   - SerializationException / IOException mid-stream
 */
internal class FetchStreamsLambda(
    private val client: XtreamApiClient,
    private val endpoint: String,
    private val profile: XtreamProfile,
) {
    /**
     * The response is opened with use, so it closes whether parsing returns or throws.
     * Cancellation passes through unchanged, and any other IOException gets a sanitized message,
     * or a fixed text when its message is null.
     */
    suspend operator fun invoke(): List<XtreamStream> {
        val descriptor = client.endpointDescriptor(endpoint)
        val request = Request.Builder().url(endpoint).get().build()
        return try {
            client.clientFor(profile).newCall(request).execute().use { parseStreams(it, descriptor) }
        } catch (cancellation: XtreamCancellationException) {
            throw cancellation
        } catch (exception: java.io.IOException) {
            throw XtreamIOException(
                XtreamUrlBuilder.sanitize(exception.message ?: "Network request failed"),
                exception,
            )
        }
    }

    private fun parseStreams(
        response: okhttp3.Response,
        descriptor: EndpointDescriptor,
    ): List<XtreamStream> {
        val status = response.code
        if (!response.isSuccessful) {
            val message = "HTTP $status"
            // A 403 counts as an auth failure only when the descriptor has no action; with an
            // action it is a plain HTTP error. A 404, for example, falls to the else branch as
            // XtreamHttpException.
            throw when {
                status == HttpURLConnection.HTTP_UNAUTHORIZED -> XtreamAuthException(status, message)
                status == HttpURLConnection.HTTP_FORBIDDEN ->
                    if ((descriptor.action.isNullOrBlank())) XtreamAuthException(status, message)
                    else XtreamHttpException(status, message)
                // 429 Too Many Requests is reported the same way as 5xx.
                status in 500..599 || status == 429 ->
                    XtreamIOException(message, null)
                else -> XtreamHttpException(status, message)
            }
        }
        val limitedBody = response.body
            ?: throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
        val contentType = response.header("Content-Type")
        val declaredLimit = client.responseLimit(descriptor)
        if (declaredLimit != null) {
            // For example, a 10 MiB limit gives 11,534,336 bytes. OkHttp reports -1 for an unknown
            // length, which never passes this test, so such bodies are checked only by the byte
            // budget below.
            val headroom = declaredLimit + 1L * 1024 * 1024
            val declared = limitedBody.contentLength()
            if (declared > headroom) {
                throw XtreamResponseTooLargeException(
                    observedBytes = declared,
                    maxAllowedBytes = headroom,
                    hint = descriptor.hint,
                )
            }
        }
        val mediaType = limitedBody.contentType()
        val charset = mediaType?.charset() ?: Charsets.UTF_8
        val inputStream = PushbackInputStream(
            ByteBudgetInputStream(
                delegate = limitedBody.byteStream(),
                descriptor = descriptor,
                maxAllowedBytes = declaredLimit?.plus(1L * 1024 * 1024),
            ),
            512,
        )
        // The peek string is used only for the envelope check and the error preview, decoded with
        // the body's declared charset or UTF-8.
        return inputStream.use { input ->
            val peekBytes = client.readBody(input)
            if (peekBytes.isEmpty()) {
                throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
            }
            val peek = String(peekBytes, charset)
            client.envelopeError(peek, contentType, descriptor)?.let { throw it }
            // Unreading puts the peeked bytes back so decoding starts at the first byte. They must
            // fit in the 512-byte pushback buffer.
            input.unread(peekBytes)
            try {
                client.json.decodeFromStream<List<XtreamStream>>(input)
            } catch (exception: SerializationException) {
                val preview = client.previewSuffix(peek)
                throw XtreamRuntimeException(
                    cause = exception,
                    message = "Malformed JSON from ${descriptor.hint}" +
                        preview?.let { " (preview=$it)" }.orEmpty(),
                )
            }
        }
    }
}
