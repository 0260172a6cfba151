/*
 * Builds a news URL from the league's sport and league paths, optionally filtered by team, then
 * fetches it and decodes the JSON into an EspnNewsDto. The blocking call runs on the IO
 * dispatcher, and an HTTP failure or an empty body surfaces as an IOException naming league.id.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnNewsDto
import com.bririro.domain.model.sports.LeagueRef
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream

/**
 * Fetches the ESPN league news envelope for [league]. Optional [teamId]
 * narrows results to a single team.
 */
@OptIn(ExperimentalSerializationApi::class)
internal suspend fun EspnRemoteSource.fetchLeagueNews(league: LeagueRef, teamId: String?): EspnNewsDto = withContext(Dispatchers.IO) {
    val base = buildString {
        append(EspnConfig.baseUrl()).append('/')
        append(league.sportPath)
        append('/')
        append(league.leaguePath)
        append("/news")
    }
    // A null or blank teamId sends no filter; with sportPath "football", leaguePath "nfl" and
    // teamId "12", the URL ends in /football/nfl/news?team=12.
    val url = if (!teamId.isNullOrBlank()) "$base?team=$teamId" else base
    val request = okhttp3.Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()
    EspnRemoteSource.getClient(this@fetchLeagueNews).newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("ESPN news HTTP ${response.code} for ${league.id}")
        }
        val body = response.body ?: throw IOException("ESPN news empty body for ${league.id}")
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchLeagueNews).decodeFromStream(EspnNewsDto.serializer(), stream)
        }
    }
}
