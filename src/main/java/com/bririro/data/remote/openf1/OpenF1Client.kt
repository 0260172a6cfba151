/*
 * Reads OpenF1 REST data: fetchLatestSessions builds a sessions URL from Openf1Config.baseUrl and
 * hands it to the generic fetchList, which runs a blocking OkHttp GET on the IO dispatcher and
 * decodes a JSON array into a list.
 */
package com.bririro.data.remote.openf1

import com.bririro.data.remote.openf1.dto.OpenF1SessionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Thin wrapper around the OpenF1 REST endpoints.
 */
class OpenF1Client(
    private val client: OkHttpClient,
    private val json: Json,
) : Openf1Service {

    /**
     * Yields null when the returned array is empty; IOExceptions and decoding errors from
     * fetchList are not caught here.
     */
    override suspend fun fetchLatestSessions(): OpenF1SessionDto? =
        fetchList(
            url = "${Openf1Config.baseUrl()}/sessions?session_key=latest",
            serializer = OpenF1SessionDto.serializer(),
            tag = "session",
        ).firstOrNull()

    /**
     * The tag is used only to label IOException messages.
     */
    suspend fun <T> fetchList(
        url: String,
        serializer: KSerializer<T>,
        tag: String,
    ): List<T> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(Openf1Config.resolve(url))
            .header("Accept", "application/json")
            .get()
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("OpenF1 $tag HTTP ${response.code}")
            val body = response.body ?: throw IOException("OpenF1 $tag empty body")
            // Expects the body to be a top-level JSON array of T, which ListSerializer decodes.
            body.byteStream().use { json.decodeFromStream(ListSerializer(serializer), it) }
        }
    }
}
