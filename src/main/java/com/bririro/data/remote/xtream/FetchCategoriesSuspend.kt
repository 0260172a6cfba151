/*
 * Sends one GET for a category list and turns each failure it handles into an Xtream exception
 * type. Error statuses are mapped first; the body is then checked against an optional size
 * ceiling, its first bytes are read and validated, pushed back, and the whole stream is decoded as
 * a JSON array. The descriptor from describe drives the 403 rule, the ceiling, the byte-budget
 * stream and the error messages.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamCategory
import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

/** Fetches [endpoint] and decodes the JSON array of categories. */
internal suspend fun XtreamApiClient.fetchCategories(
    endpoint: String,
    profile: XtreamProfile
): List<XtreamCategory> {
    val originalDescriptor = describe(endpoint)
    val request = Request.Builder().url(endpoint).get().build()
    return try {
        clientFor(profile).newCall(request).execute().use { response ->
            val statusCode = response.code
            if (!response.isSuccessful) {
                val httpError = "HTTP $statusCode"
                // Only 401 is always an auth failure. A 403 counts as auth only when the
                // descriptor has no action, so a 403 on an endpoint whose action is "x" becomes
                // XtreamHttpException. 429 and 500–599 become XtreamIOException, and any other
                // status becomes XtreamHttpException.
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
            val ceiling = maxBodyBytes(originalDescriptor)?.plus(1_048_576L)
            // OkHttp reports -1 when the length is unknown, so chunked bodies pass this check and
            // rely on the byte-budget stream. With a limit of 5_000_000 the ceiling is 6_048_576
            // bytes; a null limit skips the check.
            if (ceiling != null && body.contentLength() > ceiling) {
                throw XtreamResponseTooLargeException(body.contentLength(), ceiling, originalDescriptor.hint)
            }
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val counted = ByteBudgetInputStream(body.byteStream(), originalDescriptor, ceiling)
            PushbackInputStream(counted, 512).use { stream ->
                val sniff = readLimited(stream)
                if (sniff.isEmpty()) {
                    throw XtreamRuntimeException(message = "Empty response body from ${originalDescriptor.hint}")
                }
                val rendered = String(sniff, charset)
                validate(rendered, contentType, originalDescriptor)?.let { throw it }
                // Pushes the sniffed bytes back so the decoder reads the body from its first byte.
                // The sniff must fit the 512-byte pushback buffer, or unread throws an
                // IOException, which the outer catch wraps.
                stream.unread(sniff)
                val json = createJson()
                try {
                    json.decodeFromStream(ListSerializer(XtreamCategory.serializer()), stream)
                } catch (error: SerializationException) {
                    val preview = previewOf(rendered)?.let { " (preview=$it)" }.orEmpty()
                    throw XtreamRuntimeException(
                        message = "Malformed JSON from ${originalDescriptor.hint}$preview",
                        cause = error
                    )
                }
            }
        }
    } catch (e: XtreamCancellationException) {
        // This catch comes before the IOException one, so a cancellation propagates unchanged
        // instead of being rewrapped.
        throw e
    } catch (e: IOException) {
        throw XtreamIOException(
            XtreamMessageSanitizer.sanitize(e.message ?: "Network request failed"),
            cause = e
        )
    }
}
