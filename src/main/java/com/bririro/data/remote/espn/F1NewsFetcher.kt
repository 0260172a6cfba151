/*
 * Downloads the Formula 1 news feed and decodes it into an EspnNewsDto, running the blocking
 * OkHttp call on the IO dispatcher. The URL is a fixed path under EspnConfig.baseUrl() with no
 * query; a non-2xx status or a missing body raises IOException, and decoding errors reach the
 * caller.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnNewsDto
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream

/**
 * Fetch the ESPN F1 race-feed (global, not league-scoped). Returns the F1
 * news envelope.
 */
@OptIn(ExperimentalSerializationApi::class)
internal suspend fun EspnRemoteSource.fetchF1News(): EspnNewsDto = withContext(Dispatchers.IO) {
    val url = EspnConfig.baseUrl() + "/racing/f1/news"
    val request = okhttp3.Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()
    // execute() blocks the thread, and use closes the response even when the checks below throw.
    EspnRemoteSource.getClient(this@fetchF1News).newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("ESPN F1 news HTTP ${response.code}")
        }
        val body = response.body ?: throw IOException("ESPN F1 news empty body")
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchF1News).decodeFromStream(EspnNewsDto.serializer(), stream)
        }
    }
}
