package com.bririro.data.remote.xtream

import kotlinx.serialization.DeserializationStrategy
import java.io.IOException
import okhttp3.Request

/**
 * Runs one GET request against [endpoint] and streams the response body through
 * [deserializer], handing each decoded item to [onItem]. Non-success status codes
 * become typed Xtream exceptions; an [XtreamException] passes through unchanged,
 * and any other [IOException] is rethrown as an [XtreamIOException].
 */
private class ChannelPickerFunctions(private val client: XtreamApiClient, private val endpoint: String, private val profile: XtreamProfile, private val deserializer: DeserializationStrategy<Any>, private val onItem: Function2<Any?, Any?, Boolean>) {
    suspend operator fun invoke(): Int {
        val descriptor = client.endpointDescriptor(endpoint)
        val request = Request.Builder().url(endpoint).get().build()
        return try {
            client.clientFor(profile).newCall(request).execute().use { response ->
                val code = response.code
                if (!response.isSuccessful) {
                    val detail = "HTTP $code"
                    when {
                        code == 401 -> throw XtreamAuthException(code, detail)
                        // A 403 only counts as an auth failure when the endpoint has no action set
                        code == 403 ->
                            if (descriptor.action.isNullOrBlank()) throw XtreamAuthException(code, detail)
                            else throw XtreamHttpException(code, detail)
                        code in 500..599 || code == 429 -> throw XtreamIOException(detail, null)
                        else -> throw XtreamHttpException(code, detail)
                    }
                }
                val body = response.body
                    ?: throw XtreamRuntimeException(null, "Empty response body from ${descriptor.hint}")
                val contentType = response.header("Content-Type")
                val max = client.responseLimit(descriptor)
                client.streamBody(body, descriptor, contentType, max, deserializer, onItem)
            }
        } catch (e: XtreamCancellationException) {
            throw e
        } catch (e: IOException) {
            throw XtreamIOException(XtreamUrlBuilder.sanitize(e.message ?: "Network request failed"), e)
        }
    }
}
