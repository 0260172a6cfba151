/*
 * Requests one scoreboard for a league, optionally limited to a date, and decodes it into
 * EspnScoreboardDto. It follows the same steps as the other fetchers here: it builds the URL, runs
 * the blocking OkHttp call on the IO dispatcher, rejects non-2xx or bodiless responses with
 * IOException, and then decodes the JSON from the stream.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnScoreboardDto
import com.bririro.domain.model.sports.LeagueRef
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream

/**
 * Fetch a single-day scoreboard for [league]. [datesYyyyMmDd] is passed as
 * ESPN's `?dates=YYYYMMDD` query param; null or blank omits it.
 */
@OptIn(ExperimentalSerializationApi::class)
internal suspend fun EspnRemoteSource.fetchScoreboard(league: LeagueRef, datesYyyyMmDd: String?): EspnScoreboardDto = withContext(Dispatchers.IO) {
    val base = buildString {
        append(EspnConfig.baseUrl()).append('/')
        append(league.sportPath)
        append('/')
        append(league.leaguePath)
        append("/scoreboard")
    }
    // The value is appended unchanged, with no format check, so ?dates= carries whatever text the
    // caller passed; null or blank requests the scoreboard with no date parameter.
    val url = if (!datesYyyyMmDd.isNullOrBlank()) "$base?dates=$datesYyyyMmDd" else base
    val request = okhttp3.Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()
    EspnRemoteSource.getClient(this@fetchScoreboard).newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("ESPN scoreboard HTTP ${response.code} for ${league.id}")
        }
        val body = response.body ?: throw IOException("ESPN scoreboard empty body for ${league.id}")
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchScoreboard).decodeFromStream(EspnScoreboardDto.serializer(), stream)
        }
    }
}
