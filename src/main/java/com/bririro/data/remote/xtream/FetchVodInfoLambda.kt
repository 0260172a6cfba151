/*
 * Fetches the VOD info endpoint on the client picked for the profile and decodes the body into one
 * XtreamVodInfoResponse. Failed statuses map to auth, HTTP or IO exceptions, and a Content-Length
 * over the endpoint limit plus 1 MiB is refused before reading. The body is then streamed through
 * a byte budget of the same size. A first chunk is read to catch empty bodies and error envelopes,
 * then pushed back for the JSON decoder. Network IOExceptions are rewrapped with a sanitized
 * message.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamVodInfoResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request
import java.io.PushbackInputStream
import java.net.HttpURLConnection

/** Fetches and parses the VOD info endpoint as [XtreamVodInfoResponse]. */
internal class FetchVodInfoLambda(
    private val client: XtreamApiClient,
    private val endpoint: String,
    private val profile: XtreamProfile,
) {
    suspend operator fun invoke(): XtreamVodInfoResponse {
        val descriptor = client.endpointDescriptor(endpoint)
        val request = Request.Builder().url(endpoint).get().build()
        return try {
            // Use closes the response on every path. Cancellation is rethrown untouched, and other
            // IOExceptions are wrapped with a sanitized message.
            client.clientFor(profile).newCall(request).execute().use { parseVodInfo(it, descriptor) }
        } catch (cancellation: XtreamCancellationException) {
            throw cancellation
        } catch (exception: java.io.IOException) {
            throw XtreamIOException(
                XtreamUrlBuilder.sanitize(exception.message ?: "Network request failed"),
                exception,
            )
        }
    }

    private fun parseVodInfo(
        response: okhttp3.Response,
        descriptor: EndpointDescriptor,
    ): XtreamVodInfoResponse {
        val status = response.code
        if (!response.isSuccessful) {
            val message = "HTTP $status"
            throw when {
                status == HttpURLConnection.HTTP_UNAUTHORIZED -> XtreamAuthException(status, message)
                status == HttpURLConnection.HTTP_FORBIDDEN ->
                    if ((descriptor.action.isNullOrBlank())) XtreamAuthException(status, message)
                    else XtreamHttpException(status, message)
                // 429 and every 5xx become XtreamIOException with no cause. Other codes, such as
                // 400, become XtreamHttpException carrying the status.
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
            val headroom = declaredLimit + 1L * 1024 * 1024
            // This check applies only when the endpoint has a limit. An unknown length of -1 never
            // exceeds the headroom, so the byte budget below is the only guard then.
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
        return inputStream.use { input ->
            val peekBytes = client.readBody(input)
            // An empty first read means the body held no bytes, so it is reported the same way as
            // a missing body.
            if (peekBytes.isEmpty()) {
                throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
            }
            val peek = String(peekBytes, charset)
            client.envelopeError(peek, contentType, descriptor)?.let { throw it }
            // This restores the stream to its start for decodeFromStream, so the peeked bytes must
            // fit in the 512-byte pushback buffer.
            input.unread(peekBytes)
            try {
                client.json.decodeFromStream<XtreamVodInfoResponse>(input)
            } catch (exception: SerializationException) {
                // A preview is appended only when previewSuffix returns non-null. Otherwise the
                // message names just the endpoint hint.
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
