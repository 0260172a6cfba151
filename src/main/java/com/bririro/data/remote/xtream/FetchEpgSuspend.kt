/*
 * Runs one GET for an EPG payload and decodes it as a single XtreamEpgResponse object rather than
 * a list. Error statuses are translated into Xtream exceptions before the body is touched. A
 * present body is checked against an optional ceiling, sniffed, validated, unread and then
 * streamed into the decoder. IOExceptions are rewrapped with a sanitized message, while
 * XtreamCancellationException passes through untouched.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamEpgResponse
import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

/**
 * Fetches [endpoint] and decodes its EPG payload. The body is read through a
 * byte-budget stream; its first bytes are checked before the JSON is decoded.
 */
internal suspend fun XtreamApiClient.fetchEpg(
    endpoint: String,
    profile: XtreamProfile
): XtreamEpgResponse {
    val originalDescriptor = describe(endpoint)
    val request = Request.Builder().url(endpoint).get().build()
    return try {
        clientFor(profile).newCall(request).execute().use { response ->
            val statusCode = response.code
            if (!response.isSuccessful) {
                val httpError = "HTTP $statusCode"
                // A 403 is treated as auth only when the descriptor's action is null or blank, and
                // as a plain HTTP error otherwise. Rate limiting (429) and server errors (500–599)
                // are raised as XtreamIOException rather than XtreamHttpException.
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
            // A null limit turns this check off and passes a null ceiling to the budget stream. An
            // unknown length, which OkHttp reports as -1, never trips it.
            if (ceiling != null && body.contentLength() > ceiling) {
                throw XtreamResponseTooLargeException(body.contentLength(), ceiling, originalDescriptor.hint)
            }
            // The charset comes from the Content-Type parameter and falls back to UTF-8 when the
            // header or its charset is missing.
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val counted = ByteBudgetInputStream(body.byteStream(), originalDescriptor, ceiling)
            PushbackInputStream(counted, 512).use { stream ->
                val sniff = readLimited(stream)
                if (sniff.isEmpty()) {
                    throw XtreamRuntimeException(message = "Empty response body from ${originalDescriptor.hint}")
                }
                val rendered = String(sniff, charset)
                validate(rendered, contentType, originalDescriptor)?.let { throw it }
                // Restores the sniffed bytes so decoding starts at offset zero. unread fails with
                // an IOException if the sniff is larger than the 512-byte buffer.
                stream.unread(sniff)
                val json = createJson()
                try {
                    json.decodeFromStream(XtreamEpgResponse.serializer(), stream)
                } catch (error: SerializationException) {
                    // The preview is built only from the sniffed text, not from the full body.
                    // When previewOf returns null, the message has no suffix.
                    val preview = previewOf(rendered)?.let { " (preview=$it)" }.orEmpty()
                    throw XtreamRuntimeException(
                        message = "Malformed JSON from ${originalDescriptor.hint}$preview",
                        cause = error
                    )
                }
            }
        }
    } catch (e: XtreamCancellationException) {
        throw e
    } catch (e: IOException) {
        // If the exception has no message, the generic text is sanitized instead.
        throw XtreamIOException(
            XtreamMessageSanitizer.sanitize(e.message ?: "Network request failed"),
            cause = e
        )
    }
}
