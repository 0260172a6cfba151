/*
 * Fetches the authentication endpoint with the profile's HTTP client and decodes the body as an
 * XtreamAuthResponse. The request first passes through status-code mapping to typed exceptions,
 * then a size check against the endpoint's response limit. The body is then read in full for an
 * empty-body and envelope-error check, and finally decoded as JSON from the same wrapped stream.
 * IOExceptions raised along the way are rethrown as XtreamIOException with a sanitized message,
 * while XtreamCancellationException passes through unchanged.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamAuthResponse
import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

internal suspend fun XtreamApiClient.fetchAuth(
        url: String,
        profile: XtreamProfile,
    ): XtreamAuthResponse {
        val descriptor = endpointDescriptor(url)
        val request = Request.Builder().url(url).get().build()
        return try {
            clientFor(profile).newCall(request).execute().use { response ->
                val statusCode = response.code
                if (!response.isSuccessful) {
                    val statusMessage = "HTTP $statusCode"
                    // 401 is always an auth failure, but 403 counts as one only when the URL has
                    // no action, so a 403 on an action endpoint becomes XtreamHttpException; 429
                    // and any 5xx map to XtreamIOException as transient failures.
                    when {
                        statusCode == 401 -> throw XtreamAuthException(statusCode, statusMessage)
                        statusCode == 403 && descriptor.action.isNullOrBlank() ->
                            throw XtreamAuthException(statusCode, statusMessage)
                        statusCode in 500..599 || statusCode == 429 ->
                            throw XtreamIOException(statusMessage)
                        else -> throw XtreamHttpException(statusCode, statusMessage)
                    }
                }

                val body = response.body
                    ?: throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
                val headerContentType = response.header("Content-Type")
                // Allow 1 MiB of slack over the endpoint's response limit
                val budget = responseLimit(descriptor)?.plus(1_048_576L)
                val declaredLength = body.contentLength()
                // contentLength() returns -1 when the server declares no length, so this early
                // check only rejects bodies whose declared size is too large.
                if (budget != null && declaredLength > budget) {
                    throw XtreamResponseTooLargeException(declaredLength, budget, descriptor.hint)
                }
                val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                body.byteStream()
                    .let { ByteBudgetInputStream(it, descriptor, budget) }
                    .let { PushbackInputStream(it, 512) }
                    .use { wrappedStream ->
                        val responseBytes = readBody(wrappedStream)
                        if (responseBytes.isEmpty()) {
                            throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
                        }
                        val payload = String(responseBytes, charset)
                        // The envelope check runs on the decoded text before JSON decoding, so a
                        // server error envelope surfaces as its own exception rather than as a
                        // parse error.
                        envelopeError(payload, headerContentType, descriptor)?.let { throw it }
                        wrappedStream.unread(responseBytes)
                        try {
                            json.decodeFromStream<XtreamAuthResponse>(wrappedStream)
                        } catch (error: SerializationException) {
                            throw XtreamRuntimeException(
                                error,
                                "Malformed JSON from ${descriptor.hint}${previewSuffix(payload)?.let { " (preview=$it)" } ?: ""}",
                            )
                        }
                    }
            }
        } catch (error: XtreamCancellationException) {
            throw error
        } catch (error: IOException) {
            throw XtreamIOException(XtreamUrlBuilder.sanitize(error.message ?: "Network request failed"), error)
        }
    }
