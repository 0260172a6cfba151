/*
 * Fetches EPG data with the profile's HTTP client and decodes it as an XtreamEpgResponse. The flow
 * matches the other fetchers: map failing status codes to typed exceptions, then reject a declared
 * length over the endpoint budget. Next it reads the body through ByteBudgetInputStream and a
 * PushbackInputStream, rejects empty bodies and error envelopes, and finally decodes JSON from the
 * stream. IOExceptions are rewrapped as XtreamIOException with a sanitized message, and
 * XtreamCancellationException escapes as is.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamEpgResponse
import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

internal suspend fun XtreamApiClient.fetchEpg(
        url: String,
        profile: XtreamProfile,
    ): XtreamEpgResponse {
        val descriptor = endpointDescriptor(url)
        val request = Request.Builder().url(url).get().build()
        return try {
            clientFor(profile).newCall(request).execute().use { response ->
                val statusCode = response.code
                if (!response.isSuccessful) {
                    val statusMessage = "HTTP $statusCode"
                    // With an action present, a 403 is treated as a plain HTTP error rather than
                    // an auth failure; without one, both 401 and 403 become XtreamAuthException,
                    // while 429 and 500–599 become XtreamIOException.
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
                if (budget != null && declaredLength > budget) {
                    throw XtreamResponseTooLargeException(declaredLength, budget, descriptor.hint)
                }
                // The charset comes from the body's Content-Type, and UTF-8 is used when none is
                // declared.
                val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                body.byteStream()
                    .let { ByteBudgetInputStream(it, descriptor, budget) }
                    .let { PushbackInputStream(it, 512) }
                    .use { wrappedStream ->
                        val responseBytes = readBody(wrappedStream)
                        // Zero bytes read is treated like a missing body and produces the same
                        // message.
                        if (responseBytes.isEmpty()) {
                            throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
                        }
                        val payload = String(responseBytes, charset)
                        // The envelope check sees both the decoded payload and the raw
                        // Content-Type header, and any exception it returns is thrown before
                        // decoding.
                        envelopeError(payload, headerContentType, descriptor)?.let { throw it }
                        wrappedStream.unread(responseBytes)
                        try {
                            json.decodeFromStream<XtreamEpgResponse>(wrappedStream)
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
