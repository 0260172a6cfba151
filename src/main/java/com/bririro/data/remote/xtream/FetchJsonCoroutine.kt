/*
 * Fetches series info from an Xtream endpoint with a plain GET and decodes the JSON object. The
 * profile's client runs the call. A successful body is size-checked, and its first bytes are read,
 * decoded with the response charset and given to envelopeError. The bytes are then unread so the
 * decoder sees the full body. Failures are mapped by status code or I/O cause to Xtream
 * exceptions.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamSeriesInfoResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import java.io.IOException
import okhttp3.Request
import java.io.PushbackInputStream

suspend fun XtreamApiClient.fetchJson(endpoint: String, credentials: XtreamProfile): XtreamSeriesInfoResponse {
    val descriptor = endpointDescriptor(endpoint)
    val request = Request.Builder().url(endpoint).get().build()
    try {
        return clientFor(credentials).newCall(request).execute().use { response ->
            val code = response.code
            if (response.isSuccessful) {
                val body = response.body ?: throw XtreamRuntimeException(null, "Empty response body from ${descriptor.hint}")
                val contentType = response.header("Content-Type")
                val maxBytes = responseLimit(descriptor)
                // One MiB of slack on top of the endpoint's byte limit.
                val allowance = maxBytes?.let { it + 1048576L }
                // A body with no declared length reports -1 and skips this check. For example, a
                // 2,000,000 byte limit rejects a declared 3,500,000 against an allowance of
                // 3,048,576.
                val contentLength = body.contentLength()
                if (allowance != null && contentLength > allowance) {
                    throw XtreamResponseTooLargeException(contentLength, allowance, descriptor.hint)
                }
                val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // Undeclared sizes are left to the byte-budget stream, which gets the same
                // allowance. readBody must return at most 512 bytes, the pushback capacity, or
                // unread throws IOException.
                PushbackInputStream(ByteBudgetInputStream(body.byteStream(), descriptor, allowance), 512).use { stream ->
                    // Inspect the start of the body, then push it back for the decoder.
                    val bytes = readBody(stream)
                    if (bytes.isEmpty()) {
                        throw XtreamRuntimeException(null, "Empty response body from ${descriptor.hint}")
                    }
                    val preview = String(bytes, charset)
                    envelopeError(preview, contentType, descriptor)?.let { throw it }

                    stream.unread(bytes)
                    try {
                        // Parse failures are rewrapped with the endpoint hint and, when
                        // previewSuffix gives one, a preview of the body's start.
                        json.decodeFromStream<XtreamSeriesInfoResponse>(stream)
                    } catch (e: SerializationException) {
                        throw XtreamRuntimeException(
                            e,
                            "Malformed JSON from ${descriptor.hint}" + (previewSuffix(preview)?.let { " (preview=$it)" } ?: "")
                        )
                    }
                }

            } else {
                val message = "HTTP $code"
                if (code == 401) {
                    throw XtreamAuthException(code, message)
                }
                if (code == 403) {
                    // A 403 is an HTTP error when the descriptor has a non-blank action, otherwise
                    // an authentication error.
                    if (!descriptor.action.isNullOrBlank()) {
                        throw XtreamHttpException(code, message)
                    }
                    throw XtreamAuthException(code, message)
                }
                // 5xx and 429 become XtreamIOException, for example "HTTP 502". Anything else is
                // an XtreamHttpException.
                if (code in 500 until 600 || code == 429) {
                    throw XtreamIOException(message, null)
                }
                throw XtreamHttpException(code, message)
            }
        }
    } catch (e: XtreamCancellationException) {
        throw e
    } catch (e: IOException) {
        val message = e.message ?: "Network request failed"
        // I/O failures are rewrapped with a sanitized message, defaulting to a fixed text when the
        // message is null.
        throw XtreamIOException(XtreamUrlBuilder.sanitize(message), e)
    }

}
