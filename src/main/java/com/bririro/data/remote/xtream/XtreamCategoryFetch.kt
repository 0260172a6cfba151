/*
 * Fetches a category listing with the profile's HTTP client and decodes the body as a list of
 * XtreamCategory. Non-success status codes are turned into typed exceptions, and a declared length
 * above the endpoint budget is rejected before any read. The body is read through a
 * budget-limited, pushback-capable stream, checked for emptiness and for an error envelope, and
 * then decoded from that stream. Transport IOExceptions become XtreamIOException with a sanitized
 * message, and XtreamCancellationException is passed through untouched.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamCategory
import java.io.IOException
import java.io.PushbackInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

internal suspend fun XtreamApiClient.fetchCategories(
        url: String,
        profile: XtreamProfile,
    ): List<XtreamCategory> {
        val descriptor = endpointDescriptor(url)
        val request = Request.Builder().url(url).get().build()
        return try {
            clientFor(profile).newCall(request).execute().use { response ->
                val statusCode = response.code
                if (!response.isSuccessful) {
                    val statusMessage = "HTTP $statusCode"
                    // The branches are tried in order: 401 gives an auth error; 403 gives one only
                    // when descriptor.action is null or blank, and otherwise falls to
                    // XtreamHttpException; 5xx and 429 give XtreamIOException.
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
                // An undeclared length reads as -1 and never exceeds the budget, so this check
                // only catches oversize lengths the server announces.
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
                        // If envelopeError returns an exception it is thrown here, before any JSON
                        // decoding is attempted.
                        envelopeError(payload, headerContentType, descriptor)?.let { throw it }
                        wrappedStream.unread(responseBytes)
                        try {
                            json.decodeFromStream<List<XtreamCategory>>(wrappedStream)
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
