/*
 * Fetches a list of categories from an Xtream endpoint over HTTP and decodes it as JSON. The
 * endpoint descriptor sets the byte limit, the hint used in error messages and how a 403 is
 * treated. On success the body is size-checked and its first bytes are read and passed to
 * compatValidate. Those bytes are then pushed back so the decoder streams the whole body. Other
 * statuses and I/O failures become Xtream exceptions.
 */
package com.bririro.data.remote.xtream

import app.sync.ImageLoaderBuilder
import com.bririro.data.remote.dto.XtreamCategory
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import java.io.IOException
import java.io.PushbackInputStream

internal suspend fun XtreamApiClient.fetchCategories(endpoint: String, credentials: XtreamProfile): List<XtreamCategory> {
    val reqDescriptor = resolveEndpoint(endpoint)
    val request = ImageLoaderBuilder(1).apply { setEndpoint(endpoint); applyDefaults() }.require()
    try {
        return clientFor(credentials).newCall(request).execute().use { response ->
            val code = response.code
            if (response.isSuccessful) {
                val responseBody = response.body ?: throw XtreamRuntimeException(null, "Empty response body from ${reqDescriptor.hint}")
                val contentType = response.header("Content-Type")
                val maxBytes = maxBodyBytes(reqDescriptor)
                // One MiB of slack on top of the endpoint's byte limit.
                val allowance = maxBytes?.let { it + 1048576L }
                // contentLength is -1 when no length is declared, so this early check only rejects
                // declared sizes. For example, a 5,000,000 byte limit gives an allowance of
                // 6,048,576, and a declared 7,000,000 fails here.
                val contentLength = responseBody.contentLength()
                if (allowance != null && contentLength > allowance) {
                    throw XtreamResponseTooLargeException(contentLength, allowance, reqDescriptor.hint)
                }
                val charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // The byte-budget stream gets the same allowance, which covers bodies with no
                // declared size. The pushback buffer holds 512 bytes, so readLeadingBytes must not
                // return more or unread throws IOException.
                PushbackInputStream(ByteBudgetInputStream(responseBody.byteStream(), reqDescriptor, allowance), 512).use { stream ->
                    // Inspect the start of the body, then push it back for the decoder.
                    val buffer = readLeadingBytes(stream)
                    if (buffer.isEmpty()) {
                        throw XtreamRuntimeException(null, "Empty response body from ${reqDescriptor.hint}")
                    }
                    val preview = String(buffer, charset)
                    compatValidate(preview, contentType, reqDescriptor)?.let { throw it }

                    stream.unread(buffer)
                    try {
                        jsonInstance.decodeFromStream<List<XtreamCategory>>(stream)
                    } catch (e: SerializationException) {
                        throw XtreamRuntimeException(
                            e,
                            "Malformed JSON from ${reqDescriptor.hint}" + (preview(preview)?.let { " (preview=$it)" } ?: "")
                        )
                    }
                }

            } else {
                val message = "HTTP $code"
                if (code == 401) {
                    throw XtreamAuthException(code, message)
                }
                if (code == 403) {
                    // A 403 on a descriptor that names an action is an ordinary HTTP error.
                    // Without an action it is treated as an authentication failure, like a 401.
                    if (!reqDescriptor.action.isNullOrBlank()) {
                        throw XtreamHttpException(code, message)
                    }
                    throw XtreamAuthException(code, message)
                }
                // For example, a 503 or 429 becomes XtreamNetworkException("HTTP 503") or its 429
                // equivalent. A 404 falls through to XtreamHttpException.
                if (code in 500 until 600 || code == 429) {
                    throw XtreamNetworkException(message, null)
                }
                throw XtreamHttpException(code, message)
            }
        }
    } catch (e: XtreamApiException) {
        throw e
    } catch (e: IOException) {
        // Other I/O failures are reported as network errors with a sanitized message, or a fixed
        // text when the exception carries none.
        val message = e.message ?: "Network request failed"
        throw XtreamNetworkException(XtreamMessageSanitizer.sanitize(message), e)
    }


}
