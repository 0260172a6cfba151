package com.bririro.data.remote.stalker

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Episode
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Program
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * One Stalker/MAG portal account, identified by its MAC: signs in (handshake and profile), then
 * reads the portal's genres, channels, films, series and guide as domain models.
 */
class StalkerDataSource(
    private val providerId: Long,
    private val stalkerService: StalkerApiService,
    private val baseUrl: String,
    macAddress: String,
    deviceProfile: String,
    deviceTimezone: String,
    deviceLocale: String,
) {
    private val profile = DeviceProfile.of(macAddress, deviceProfile, deviceTimezone, deviceLocale)
    private val loadUrl = stalkerService.loadUrlFor(baseUrl)
    private val referer = RefererHelper.refererFor(loadUrl) ?: baseUrl
    private val mutex = Mutex()
    private var session: StalkerSession? = null
    private val categoryCache = HashMap<ContentType, List<StalkerGenreDto>>()

    fun service(): StalkerApiService = stalkerService

    private suspend fun call(query: Map<String, String>): JsonElement {
        val current = session ?: (authenticate() as? Result.Success)?.data ?: throw IOException("Stalker sign-in failed")
        return stalkerService.call(current.loadUrl, current.portalReferer, profile, current.token, query)
    }

    private suspend fun <T> result(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.error(e.message ?: e.javaClass.simpleName, e)
    }

    /** Handshake for a token, then the box profile, which activates the token on the portal. */
    suspend fun authenticate(): Result<StalkerSession> = result {
        mutex.withLock {
            session ?: run {
                val js = stalkerService.call(loadUrl, referer, profile, null, mapOf("type" to "stb", "action" to "handshake", "token" to "", "prehash" to "0"))
                val token = OkHttpStalkerApi.text((js as? JsonObject)?.get("token"))
                    ?.takeIf { it.isNotBlank() } ?: throw IOException("Stalker handshake returned no token")
                StalkerSession(loadUrl, referer, token).also {
                    fetchProfile(it)
                    session = it
                }
            }
        }
    }

    /** get_profile of the box; a portal that does not know the MAC answers without an id. */
    suspend fun fetchProfile(session: StalkerSession): JsonObject {
        val js = stalkerService.call(
            session.loadUrl, session.portalReferer, profile, session.token,
            mapOf("type" to "stb", "action" to "get_profile", "hd" to "1", "stb_type" to profile.model, "num_banks" to "2", "auth_second_step" to "1"),
        ) as? JsonObject ?: throw IOException("Stalker profile answer is not an object")
        if (OkHttpStalkerApi.text(js["id"]).isNullOrBlank()) throw IOException("Stalker portal does not know MAC ${profile.mac}")
        return js
    }

    private fun typeOf(type: ContentType) = when (type) {
        ContentType.LIVE -> "itv"
        ContentType.MOVIE -> "vod"
        ContentType.SERIES, ContentType.SERIES_EPISODE -> "series"
    }

    private suspend fun genres(type: ContentType): List<StalkerGenreDto> = categoryCache[type] ?: run {
        val js = call(mapOf("type" to typeOf(type), "action" to if (type == ContentType.LIVE) "get_genres" else "get_categories"))
        val list = (js as? kotlinx.serialization.json.JsonArray).orEmpty()
            .map { stalkerService.json.decodeFromJsonElement(StalkerGenreDto.serializer(), it) }
        list.also { categoryCache[type] = it }
    }

    suspend fun loadCategories(type: ContentType): Result<List<Category>> = result {
        genres(type).mapNotNull { g ->
            g.id.toLongOrNull()?.let { Category(id = it, categoryId = it, name = g.title, type = type, isAdult = g.censored == 1) }
        }
    }

    /** The portal leaves out (censors) some categories; those are not shown. */
    suspend fun isCategoryExcluded(type: ContentType, categoryId: Long): Boolean =
        runCatching { genres(type).any { it.id == categoryId.toString() && it.censored == 1 } }.getOrDefault(false)

    private fun page(js: JsonElement): StalkerPageDto =
        if (js is JsonObject) stalkerService.json.decodeFromJsonElement(StalkerPageDto.serializer(), js) else StalkerPageDto()

    suspend fun fetchChannelPage(page: Int, genreId: String?): StalkerPageDto =
        page(call(mapOf("type" to "itv", "action" to "get_ordered_list", "genre" to (genreId ?: "*"), "p" to page.toString(), "fav" to "0")))

    suspend fun fetchVodPage(categoryId: String, page: Int, type: String): StalkerPageDto =
        page(call(mapOf("type" to type, "action" to "get_ordered_list", "category" to categoryId, "p" to page.toString())))

    suspend fun fetchPlaylistPage(type: String, categoryId: String, page: Int?): StalkerPageDto =
        if (type == "itv") fetchChannelPage(page ?: 1, categoryId) else fetchVodPage(categoryId, page ?: 1, type)

    /** Every item of a category, page after page until the portal's total is reached; returns the count. */
    suspend fun fetchPlaylist(type: String, categoryId: String, onItem: suspend (ChannelDto) -> Unit): Int {
        var page = 1
        var count = 0
        while (true) {
            val dto = fetchPlaylistPage(type, categoryId, page)
            dto.data.forEach { onItem(it) }
            count += dto.data.size
            val perPage = dto.maxPageItems.takeIf { it > 0 } ?: dto.data.size
            if (dto.data.isEmpty() || perPage == 0 || page * perPage >= dto.totalItems) return count
            page++
        }
    }

    private suspend fun collect(type: String, categoryId: String): List<ChannelDto> =
        ArrayList<ChannelDto>().also { list -> fetchPlaylist(type, categoryId) { list += it } }

    suspend fun loadLiveChannels(): Result<List<Channel>> = result {
        val names = genreNames(ContentType.LIVE)
        collect("itv", "*").mapNotNull { toChannel(it.toChannelDto())?.let { c -> c.copy(categoryName = names[c.categoryId]) } }
    }

    /** The portal's category titles by id: a row carries its category's name. */
    private suspend fun genreNames(type: ContentType): Map<Long?, String> =
        runCatching { genres(type).associate { it.id.toLongOrNull() to it.title } }.getOrDefault(emptyMap())

    suspend fun loadMovies(categoryId: String): Result<List<Movie>> = result {
        val names = genreNames(ContentType.MOVIE)
        collect("vod", categoryId).map { toMovie(it).let { m -> m.copy(categoryName = names[m.categoryId]) } }
    }

    suspend fun loadSeries(categoryId: String): Result<List<Series>> = result {
        collect("series", categoryId).map { dto ->
            Series(
                id = dto.id.toLongOrNull() ?: 0L, seriesId = dto.id.toLongOrNull() ?: 0L, name = dto.name.orEmpty(),
                posterUrl = dto.screenshotUri, categoryId = dto.categoryId?.toLongOrNull(), plot = dto.description,
                cast = dto.actors, director = dto.director, releaseDate = dto.year, providerId = providerId,
            )
        }
    }

    /** The seasons of a series: the portal lists them as items of the series, each with its episode numbers. */
    suspend fun loadSeasons(seriesId: String, maxPages: Int): Result<List<StalkerSeasonRecord>> = result {
        val seasons = ArrayList<ChannelDto>()
        var page = 1
        while (page <= maxPages) {
            val dto = page(call(mapOf("type" to "series", "action" to "get_ordered_list", "movie_id" to seriesId, "season_id" to "0", "episode_id" to "0", "p" to page.toString())))
            seasons += dto.data
            if (dto.data.isEmpty() || seasons.size >= dto.totalItems) break
            page++
        }
        seasons.mapIndexed { index, s ->
            StalkerSeasonRecord(
                seasonNumber = s.name?.filter { it.isDigit() }?.toIntOrNull() ?: (index + 1),
                name = s.name ?: "Season ${index + 1}",
                coverUrl = s.screenshotUri,
                episodes = s.series.map { n -> StalkerEpisode(n, "Episode $n", s.cmd.orEmpty()) },
            )
        }
    }

    suspend fun loadEpisodes(seriesId: String, seasonNumber: Int): Result<List<Episode>> = result {
        val season = (loadSeasons(seriesId, MAX_PAGES) as? Result.Success)?.data?.firstOrNull { it.seasonNumber == seasonNumber }
            ?: throw IOException("Season $seasonNumber not found")
        season.episodes.map { e ->
            Episode(
                id = e.episodeNumber.toLong(), episodeId = e.episodeNumber.toLong(), title = e.name, episodeNumber = e.episodeNumber,
                seasonNumber = seasonNumber, streamUrl = e.cmd, seriesId = seriesId.toLongOrNull() ?: 0L, providerId = providerId,
            )
        }
    }

    suspend fun loadVodInfo(movieId: String, page: Int): Result<Movie> = result {
        val dto = page(call(mapOf("type" to "vod", "action" to "get_ordered_list", "movie_id" to movieId, "p" to page.toString())))
        toMovie(dto.data.firstOrNull { it.id == movieId } ?: dto.data.firstOrNull() ?: throw IOException("Film $movieId not found"))
    }

    private suspend fun createLink(type: String, cmd: String, series: Int?): String {
        val query = buildMap {
            put("type", type); put("action", "create_link"); put("cmd", cmd)
            put("forced_storage", "0"); put("disable_ad", "0")
            if (series != null) put("series", series.toString())
        }
        val js = call(query) as? JsonObject ?: throw IOException("Stalker create_link answer is not an object")
        val link = OkHttpStalkerApi.text(js["cmd"]) ?: throw IOException("Stalker create_link returned no address")
        // Portals prefix the address with the player to use ("ffmpeg http://...").
        return link.substringAfter(' ', link).trim()
    }

    /** The playable address of a live channel's cmd. */
    suspend fun loadStreamUrl(cmd: String, channelId: Long): Result<String> = result { createLink("itv", cmd, null) }

    suspend fun resolveStreamUrl(token: StalkerStreamToken, fallbackUrl: String?): Result<String> = result {
        try {
            when (token.kind) {
                StalkerPathType.LIVE -> createLink("itv", token.cmd, null)
                StalkerPathType.MOVIE -> createLink("vod", token.cmd, null)
                StalkerPathType.EPISODE -> createLink("vod", token.cmd, token.seriesNumber)
            }
        } catch (e: IOException) {
            fallbackUrl ?: throw e
        }
    }

    /** The guide of one channel for the portal's default window, handed over entry by entry. */
    suspend fun fetchEpgWindow(channelId: String, onProgram: suspend (Program) -> Unit): Int {
        val current = session ?: (authenticate() as? Result.Success)?.data ?: throw IOException("Stalker sign-in failed")
        val collector = ProgramFlowCollector(this, onProgram)
        return (stalkerService as OkHttpStalkerApi).epgFetchCoroutine(
            mapOf("type" to "itv", "action" to "get_short_epg", "ch_id" to channelId, "size" to "10"),
            current.loadUrl, profile, current.portalReferer, current.token, channelId,
        ) { dto ->
            collector(StalkerProgramDto(dto.id, dto.chId.orEmpty(), dto.name.orEmpty(), dto.descr, dto.startTimestamp ?: 0, dto.stopTimestamp ?: 0))
        }
    }

    fun toChannel(dto: StalkerChannelDto): Channel? {
        val id = dto.id.toLongOrNull() ?: return null
        if (dto.cmd.isBlank()) return null
        return Channel(
            id = id, streamId = id, name = dto.name, logoUrl = dto.logo?.takeIf { it.isNotBlank() },
            categoryId = dto.genreId?.toLongOrNull(), streamUrl = dto.cmd.substringAfter(' ', dto.cmd).trim(),
            epgChannelId = dto.xmltvId?.takeIf { it.isNotBlank() } ?: dto.id, number = dto.number?.toIntOrNull() ?: 0,
            catchUpSupported = dto.tvArchive == 1, catchUpDays = dto.tvArchiveDuration / 24,
            providerId = providerId, isAdult = dto.censored == 1,
        )
    }

    fun toProgram(dto: StalkerProgramDto): Program = Program(
        id = dto.id.toLongOrNull() ?: 0L, channelId = dto.chId, title = dto.name, description = dto.descr.orEmpty(),
        startTime = dto.startTimestamp * 1000, endTime = dto.stopTimestamp * 1000, category = dto.category, providerId = providerId,
    )

    private fun toMovie(dto: ChannelDto) = Movie(
        id = dto.id.toLongOrNull() ?: 0L, streamId = dto.id.toLongOrNull() ?: 0L, name = dto.name.orEmpty(),
        posterUrl = dto.screenshotUri, categoryId = dto.categoryId?.toLongOrNull(), streamUrl = dto.cmd.orEmpty(),
        plot = dto.description, cast = dto.actors, director = dto.director, year = dto.year,
        rating = dto.ratingImdb?.toFloatOrNull() ?: 0f, providerId = providerId, isAdult = dto.censored == 1,
    )

    private fun ChannelDto.toChannelDto() = StalkerChannelDto(
        id = id, name = name.orEmpty(), number = number, cmd = cmd.orEmpty(), logo = logo, genreId = genreId,
        xmltvId = xmltvId, tvArchive = tvArchive ?: 0, tvArchiveDuration = tvArchiveDuration ?: 0, censored = censored ?: 0,
    )

    private companion object {
        const val MAX_PAGES = 50
    }
}
