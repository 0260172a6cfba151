package com.bririro.data.remote.xtream

import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.decodeToSequence
import okhttp3.Request

/**
 * Fetches the JSON array at [url] and hands its items to [onItem] one at a time as they are
 * decoded, so a catalogue of any length is never held in memory whole. Status codes, the byte
 * budget and the leading-bytes check follow the other fetches. Returns the number of items.
 */
suspend fun <T> XtreamApiClient.fetchPaginatedWithProfile(
    url: String,
    profile: XtreamProfile,
    deserializer: DeserializationStrategy<T>,
    onItem: suspend (T) -> Unit,
): Int {
    val descriptor = endpointDescriptor(url)
    val request = Request.Builder().url(url).get().build()
    return try {
        clientFor(profile).newCall(request).execute().use { response ->
            val statusCode = response.code
            if (!response.isSuccessful) {
                val statusMessage = "HTTP $statusCode"
                when {
                    statusCode == 401 -> throw XtreamAuthException(statusCode, statusMessage)
                    statusCode == 403 && descriptor.action.isNullOrBlank() -> throw XtreamAuthException(statusCode, statusMessage)
                    statusCode in 500..599 || statusCode == 429 -> throw XtreamIOException(statusMessage)
                    else -> throw XtreamHttpException(statusCode, statusMessage)
                }
            }
            val body = response.body ?: throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
            val budget = responseLimit(descriptor)?.plus(1_048_576L)
            if (budget != null && body.contentLength() > budget) {
                throw XtreamResponseTooLargeException(body.contentLength(), budget, descriptor.hint)
            }
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            PushbackInputStream(ByteBudgetInputStream(body.byteStream(), descriptor, budget), 512).use { stream ->
                val head = readBody(stream)
                if (head.isEmpty()) throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
                val payload = String(head, charset)
                envelopeError(payload, response.header("Content-Type"), descriptor)?.let { throw it }
                stream.unread(head)
                var count = 0
                try {
                    for (item in json.decodeToSequence(stream, deserializer, DecodeSequenceMode.ARRAY_WRAPPED)) {
                        onItem(item)
                        count++
                    }
                } catch (error: SerializationException) {
                    throw XtreamRuntimeException(
                        error,
                        "Malformed JSON from ${descriptor.hint} after $count items${previewSuffix(payload)?.let { " (preview=$it)" } ?: ""}",
                    )
                }
                count
            }
        }
    } catch (error: XtreamCancellationException) {
        throw error
    } catch (error: IOException) {
        throw XtreamIOException(XtreamUrlBuilder.sanitize(error.message ?: "Network request failed"), error)
    }
}
