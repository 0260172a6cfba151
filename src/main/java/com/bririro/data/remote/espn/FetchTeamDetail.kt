/*
 * Builds the teams URL for one team id, runs a blocking GET on the IO dispatcher and decodes the
 * JSON body into EspnTeamDetailResponseDto. A non-success status or a missing body is thrown as
 * IOException naming the league id and team id.
 */
package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnTeamDetailResponseDto
import com.bririro.domain.model.sports.LeagueRef
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request

/**
 * Fetch a single team's detail from ESPN's per-league teams endpoint.
 */
suspend fun EspnRemoteSource.fetchTeamDetail(
    league: LeagueRef,
    teamId: String,
): EspnTeamDetailResponseDto = withContext(Dispatchers.IO) {
    // The URL takes the form base/sportPath/leaguePath/teams/<teamId>, and teamId is appended as a
    // path segment exactly as passed.
    val url = buildString {
        append(EspnConfig.baseUrl()).append('/')
        append(league.sportPath).append('/')
        append(league.leaguePath)
        append("/teams/").append(teamId)
    }
    val request = Request.Builder()
        .url(url)
        .header("Accept", "application/json")
        .get()
        .build()

    EspnRemoteSource.getClient(this@fetchTeamDetail).newCall(request).execute().use { resp ->
        if (!resp.isSuccessful) {
            throw IOException("ESPN team HTTP ${resp.code} for ${league.id}/$teamId")
        }
        val body = resp.body
            ?: throw IOException("ESPN team empty body for ${league.id}/$teamId")
        // The inner use closes the byte stream after decoding, and the outer use then closes the
        // response.
        body.byteStream().use { stream ->
            EspnRemoteSource.getJson(this@fetchTeamDetail).decodeFromStream(stream)
        }
    }
}
