/*
 * Sends one GET for a series list and decodes the body as a JSON array. Status codes are mapped to
 * Xtream exceptions first. The body then passes a size ceiling taken from responseLimit and is
 * read through a byte-budget stream. Its first bytes are checked by envelopeError, pushed back,
 * and decoded with the json instance in scope. IOExceptions become XtreamIOException with a
 * message sanitized by XtreamUrlBuilder.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamSeriesItem
import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

/** Fetches [endpoint] and decodes the JSON array of series items. The byte-budget stream
 *  caps how much of the body is read. */
internal suspend fun XtreamApiClient.fetchSeries(
    endpoint: String,
    profile: XtreamProfile
): List<XtreamSeriesItem> {
    val originalDescriptor = endpointDescriptor(endpoint)
    val request = Request.Builder().url(endpoint).get().build()
    return try {
        clientFor(profile).newCall(request).execute().use { response ->
            val statusCode = response.code
            if (!response.isSuccessful) {
                val httpError = "HTTP $statusCode"
                // 401 is always auth. 403 is auth only for a descriptor without an action, so an
                // action endpoint answering 403 yields XtreamHttpException. 429 and 500–599 map to
                // XtreamIOException, and anything else maps to XtreamHttpException.
                when (statusCode) {
                    401 -> throw XtreamAuthException(statusCode, httpError)
                    403 -> if (originalDescriptor.action.isNullOrBlank()) {
                        throw XtreamAuthException(statusCode, httpError)
                    } else {
                        throw XtreamHttpException(statusCode, httpError)
                    }
                    429 -> throw XtreamIOException(httpError)
                    in 500..599 -> throw XtreamIOException(httpError)
                    else -> throw XtreamHttpException(statusCode, httpError)
                }
            }
            val body = response.body
                ?: throw XtreamRuntimeException(message = "Empty response body from ${originalDescriptor.hint}")
            val contentType = response.header("Content-Type")
            // One extra MiB of headroom on top of the descriptor's body limit.
            val ceiling = responseLimit(originalDescriptor)?.plus(1_048_576L)
            // Rejects a declared length above the ceiling before any bytes are read. With a limit
            // of 2_000_000 the ceiling is 3_048_576. A length of -1, meaning unknown, always
            // passes.
            if (ceiling != null && body.contentLength() > ceiling) {
                throw XtreamResponseTooLargeException(body.contentLength(), ceiling, originalDescriptor.hint)
            }
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val counted = ByteBudgetInputStream(body.byteStream(), originalDescriptor, ceiling)
            PushbackInputStream(counted, 512).use { stream ->
                val sniff = readBody(stream)
                if (sniff.isEmpty()) {
                    throw XtreamRuntimeException(message = "Empty response body from ${originalDescriptor.hint}")
                }
                val rendered = String(sniff, charset)
                // envelopeError returns an exception to throw or null. A rejection therefore
                // happens before any JSON decoding starts.
                envelopeError(rendered, contentType, originalDescriptor)?.let { throw it }
                // Puts the sniff back into the stream, which must fit in 512 bytes, so the decoder
                // sees the complete array from its opening byte.
                stream.unread(sniff)
                // Binds the json instance already in scope instead of creating a new one for this
                // call.
                val json = json
                try {
                    json.decodeFromStream(ListSerializer(XtreamSeriesItem.serializer()), stream)
                } catch (error: SerializationException) {
                    val preview = previewSuffix(rendered)?.let { " (preview=$it)" }.orEmpty()
                    throw XtreamRuntimeException(
                        message = "Malformed JSON from ${originalDescriptor.hint}$preview",
                        cause = error
                    )
                }
            }
        }
    } catch (e: XtreamCancellationException) {
        // Handled before the IOException clause, so cancellation is rethrown as it is.
        throw e
    } catch (e: IOException) {
        // A null message becomes the generic text, and the result is passed through
        // XtreamUrlBuilder.sanitize before wrapping.
        throw XtreamIOException(
            XtreamUrlBuilder.sanitize(e.message ?: "Network request failed"),
            cause = e
        )
    }
}
