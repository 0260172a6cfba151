/*
 * Fetches the rankings document for a RankingSport and decodes it into EspnRankingsResponseDto.
 * The URL is baseUrl/sportPath/leaguePath/rankings with no query, and the request runs on the IO
 * dispatcher so the blocking execute() stays off the caller's thread.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnRankingsResponseDto
import com.bririro.domain.model.sports.RankingSport
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream

/**
 * Fetches the ESPN rankings envelope for [sport].
 */
@OptIn(ExperimentalSerializationApi::class)
internal suspend fun EspnRemoteSource.fetchRankings(sport: RankingSport): EspnRankingsResponseDto = withContext(Dispatchers.IO) {
    val url = buildString {
        append(EspnConfig.baseUrl()).append('/')
        append(sport.sportPath)
        append('/')
        append(sport.leaguePath)
        append("/rankings")
    }
    val request = okhttp3.Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()
    // use closes the response on every path; a non-2xx code or a null body throws an IOException
    // tagged with sport.id, and malformed JSON fails inside decodeFromStream.
    EspnRemoteSource.getClient(this@fetchRankings).newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("ESPN rankings HTTP ${response.code} for ${sport.id}")
        }
        val body = response.body ?: throw IOException("ESPN rankings empty body for ${sport.id}")
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchRankings).decodeFromStream(EspnRankingsResponseDto.serializer(), stream)
        }
    }
}
