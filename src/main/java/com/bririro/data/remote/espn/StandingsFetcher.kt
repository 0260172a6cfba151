/*
 * Fetches standings for one league and season and decodes them into EspnStandingsDto, using the
 * same IO-dispatcher request, status check and streamed decode as the sibling fetchers.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnStandingsDto
import com.bririro.domain.model.sports.LeagueRef
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream

/**
 * Fetch the league standings for [league] at season [season], passed as
 * the `?season=` query param.
 */
@OptIn(ExperimentalSerializationApi::class)
internal suspend fun EspnRemoteSource.fetchStandings(league: LeagueRef, season: Int): EspnStandingsDto = withContext(Dispatchers.IO) {
    val url = buildString {
        // Unlike the other fetchers, this URL starts from EspnConfig.webBaseUrl() rather than
        // baseUrl(). The season is always sent and is not range-checked; season 5 with sportPath
        // "basketball" and leaguePath "nba" gives /basketball/nba/standings?season=5.
        append(EspnConfig.webBaseUrl()).append('/')
        append(league.sportPath)
        append('/')
        append(league.leaguePath)
        append("/standings?season=")
        append(season)
    }
    val request = okhttp3.Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()
    // Failures carry league.id in the IOException message, so a caller can tell which league's
    // request failed.
    EspnRemoteSource.getClient(this@fetchStandings).newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("ESPN standings HTTP ${response.code} for ${league.id}")
        }
        val body = response.body ?: throw IOException("ESPN standings empty body for ${league.id}")
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchStandings).decodeFromStream(EspnStandingsDto.serializer(), stream)
        }
    }
}
