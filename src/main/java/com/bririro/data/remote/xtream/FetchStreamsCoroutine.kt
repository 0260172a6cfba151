/*
 * Fetches a list of streams from an Xtream endpoint with a GET request and decodes it from JSON.
 * The response is checked against the descriptor's byte limit. Its first bytes are read and
 * checked by envelopeError, then pushed back so the JSON decoder reads the body from the start.
 * Unsuccessful statuses and I/O errors are turned into Xtream exceptions.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import java.io.IOException
import okhttp3.Request
import java.io.PushbackInputStream

internal suspend fun XtreamApiClient.fetchStreams(endpoint: String, credentials: XtreamProfile): List<XtreamStream> {
    val reqDescriptor = endpointDescriptor(endpoint)
    val request = Request.Builder().url(endpoint).get().build()
    try {
        return clientFor(credentials).newCall(request).execute().use { response ->
            val code = response.code
            if (response.isSuccessful) {
                val responseBody = response.body ?: throw XtreamRuntimeException(null, "Empty response body from ${reqDescriptor.hint}")
                val contentType = response.header("Content-Type")
                val maxBytes = responseLimit(reqDescriptor)
                // One MiB of slack on top of the endpoint's byte limit.
                val allowance = maxBytes?.let { it + 1048576L }
                // A declared length above the limit plus one MiB is rejected before reading. For
                // example, a 10,000,000 byte limit allows 11,048,576. A length of -1, meaning
                // undeclared, passes this check.
                val contentLength = responseBody.contentLength()
                if (allowance != null && contentLength > allowance) {
                    throw XtreamResponseTooLargeException(contentLength, allowance, reqDescriptor.hint)
                }
                val charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // Bodies with no declared size are bounded by the byte-budget stream, which gets
                // the same allowance. The 512-byte pushback buffer requires readBody to return no
                // more than 512 bytes.
                PushbackInputStream(ByteBudgetInputStream(responseBody.byteStream(), reqDescriptor, allowance), 512).use { stream ->
                    // Inspect the start of the body, then push it back for the decoder.
                    val buffer = readBody(stream)
                    if (buffer.isEmpty()) {
                        throw XtreamRuntimeException(null, "Empty response body from ${reqDescriptor.hint}")
                    }
                    val preview = String(buffer, charset)
                    // A non-null result is an exception derived from the preview, content type and
                    // descriptor. It is thrown before decoding starts.
                    envelopeError(preview, contentType, reqDescriptor)?.let { throw it }

                    stream.unread(buffer)
                    try {
                        json.decodeFromStream<List<XtreamStream>>(stream)
                    } catch (e: SerializationException) {
                        throw XtreamRuntimeException(
                            e,
                            "Malformed JSON from ${reqDescriptor.hint}" + (previewSuffix(preview)?.let { " (preview=$it)" } ?: "")
                        )
                    }
                }

            } else {
                val message = "HTTP $code"
                if (code == 401) {
                    throw XtreamAuthException(code, message)
                }
                if (code == 403) {
                    // A 403 counts as an authentication failure only when the descriptor has no
                    // action; with an action it is an HTTP error.
                    if (!reqDescriptor.action.isNullOrBlank()) {
                        throw XtreamHttpException(code, message)
                    }
                    throw XtreamAuthException(code, message)
                }
                // For example, 500, 599 and 429 all become XtreamIOException with message "HTTP
                // <code>".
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
        // A missing I/O message falls back to a fixed text, and either text is sanitized before
        // rethrowing.
        throw XtreamIOException(XtreamUrlBuilder.sanitize(message), e)
    }


}
