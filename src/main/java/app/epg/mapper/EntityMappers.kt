package app.epg.mapper

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberWithProvider
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.ProgramBrowseEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SeriesBrowseEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.data.local.entity.SyncMetadataEntity
import com.bririro.data.local.entity.VirtualGroupEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Series
import com.bririro.domain.model.SyncMetadata
import com.bririro.domain.model.VirtualGroup
import com.bririro.domain.model.VodSyncMode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// Conversions between the Room entities and the domain models.

private val outputFormatsSerializer = ListSerializer(String.serializer())

fun ProviderEntity.toProvider(): Provider = Provider(
    id = id,
    name = name,
    type = type,
    serverUrl = serverUrl,
    username = username,
    password = password,
    m3uUrl = m3uUrl,
    epgUrl = epgUrl,
    stalkerMacAddress = stalkerMacAddress,
    stalkerDeviceProfile = stalkerDeviceProfile,
    stalkerDeviceTimezone = stalkerDeviceTimezone,
    stalkerDeviceLocale = stalkerDeviceLocale,
    isActive = isActive,
    maxConnections = maxConnections,
    expirationDate = expirationDate,
    apiVersion = apiVersion,
    // A stored list that can't be read counts as no restriction.
    allowedOutputFormats = runCatching { Json.decodeFromString(outputFormatsSerializer, allowedOutputFormatsJson) }.getOrDefault(emptyList()),
    epgSyncMode = epgSyncMode,
    xtreamFastSyncEnabled = xtreamFastSyncEnabled,
    m3uVodClassificationEnabled = m3uVodClassificationEnabled,
    status = status,
    lastSyncedAt = lastSyncedAt,
    createdAt = createdAt,
)

fun Provider.toProviderEntity(): ProviderEntity = ProviderEntity(
    id = id,
    name = name,
    type = type,
    serverUrl = serverUrl,
    username = username,
    password = password,
    m3uUrl = m3uUrl,
    epgUrl = epgUrl,
    stalkerMacAddress = stalkerMacAddress,
    stalkerDeviceProfile = stalkerDeviceProfile,
    stalkerDeviceTimezone = stalkerDeviceTimezone,
    stalkerDeviceLocale = stalkerDeviceLocale,
    isActive = isActive,
    maxConnections = maxConnections,
    expirationDate = expirationDate,
    apiVersion = apiVersion,
    allowedOutputFormatsJson = Json.encodeToString(outputFormatsSerializer, allowedOutputFormats),
    epgSyncMode = epgSyncMode,
    xtreamFastSyncEnabled = xtreamFastSyncEnabled,
    m3uVodClassificationEnabled = m3uVodClassificationEnabled,
    status = status,
    lastSyncedAt = lastSyncedAt,
    createdAt = createdAt,
)

fun ChannelEntity.toChannel(): Channel = Channel(
    id = id,
    streamId = streamId,
    name = name,
    logoUrl = logoUrl,
    groupTitle = groupTitle,
    categoryId = categoryId,
    categoryName = categoryName,
    streamUrl = streamUrl,
    epgChannelId = epgChannelId,
    number = number,
    catchUpSupported = catchUpSupported,
    catchUpDays = catchUpDays,
    catchUpSource = catchUpSource,
    providerId = providerId,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
    logicalGroupId = logicalGroupId,
    errorCount = errorCount,
)

fun ChannelBrowseEntity.toChannel(): Channel = Channel(
    id = id,
    streamId = streamId,
    name = name,
    logoUrl = logoUrl,
    groupTitle = groupTitle,
    categoryId = categoryId,
    categoryName = categoryName,
    streamUrl = streamUrl,
    epgChannelId = epgChannelId,
    number = number,
    catchUpSupported = catchUpSupported,
    catchUpDays = catchUpDays,
    catchUpSource = catchUpSource,
    providerId = providerId,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
    logicalGroupId = logicalGroupId,
    errorCount = errorCount,
)

fun Channel.toChannelEntity(): ChannelEntity = ChannelEntity(
    id = id,
    streamId = streamId,
    name = name,
    logoUrl = logoUrl,
    groupTitle = groupTitle,
    categoryId = categoryId,
    categoryName = categoryName,
    streamUrl = streamUrl,
    epgChannelId = epgChannelId,
    number = number,
    catchUpSupported = catchUpSupported,
    catchUpDays = catchUpDays,
    catchUpSource = catchUpSource,
    providerId = providerId,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
    logicalGroupId = logicalGroupId,
    errorCount = errorCount,
)

fun CategoryEntity.toCategory(): Category = Category(
    id = id,
    categoryId = categoryId,
    name = name,
    parentId = parentId,
    type = type,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
)

fun MovieEntity.toMovie(): Movie = Movie(
    id = id,
    streamId = streamId,
    name = name,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    categoryId = categoryId,
    categoryName = categoryName,
    streamUrl = streamUrl,
    containerExtension = containerExtension,
    plot = plot,
    cast = cast,
    director = director,
    genre = genre,
    releaseDate = releaseDate,
    duration = duration,
    durationSeconds = durationSeconds,
    rating = rating,
    year = year,
    tmdbId = tmdbId,
    youtubeTrailer = youtubeTrailer,
    providerId = providerId,
    watchProgress = watchProgress,
    watchCount = watchCount,
    lastWatchedAt = lastWatchedAt,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
    addedAt = addedAt,
)

fun Movie.toMovieEntity(): MovieEntity = MovieEntity(
    id = id,
    streamId = streamId,
    name = name,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    categoryId = categoryId,
    categoryName = categoryName,
    streamUrl = streamUrl,
    containerExtension = containerExtension,
    plot = plot,
    cast = cast,
    director = director,
    genre = genre,
    releaseDate = releaseDate,
    duration = duration,
    durationSeconds = durationSeconds,
    rating = rating,
    year = year,
    tmdbId = tmdbId,
    youtubeTrailer = youtubeTrailer,
    providerId = providerId,
    watchProgress = watchProgress,
    watchCount = watchCount,
    lastWatchedAt = lastWatchedAt,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
    addedAt = addedAt,
)

fun MovieBrowseEntity.toMovieFromBrowse(): Movie = Movie(
    id = id,
    streamId = streamId,
    name = name,
    posterUrl = posterUrl,
    categoryId = categoryId,
    categoryName = categoryName,
    streamUrl = streamUrl,
    containerExtension = containerExtension,
    genre = genre,
    releaseDate = releaseDate,
    durationSeconds = durationSeconds,
    rating = rating,
    year = year,
    tmdbId = tmdbId,
    providerId = providerId,
    watchProgress = watchProgress,
    lastWatchedAt = lastWatchedAt,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
    addedAt = addedAt,
)

fun SeriesEntity.toSeries(): Series = Series(
    id = id,
    seriesId = seriesId,
    name = name,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    categoryId = categoryId,
    categoryName = categoryName,
    plot = plot,
    cast = cast,
    director = director,
    genre = genre,
    releaseDate = releaseDate,
    rating = rating,
    tmdbId = tmdbId,
    youtubeTrailer = youtubeTrailer,
    episodeRunTime = episodeRunTime,
    lastModified = lastModified,
    providerId = providerId,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
)

fun Series.toSeriesEntity(): SeriesEntity = SeriesEntity(
    id = id,
    seriesId = seriesId,
    name = name,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    categoryId = categoryId,
    categoryName = categoryName,
    plot = plot,
    cast = cast,
    director = director,
    genre = genre,
    releaseDate = releaseDate,
    rating = rating,
    tmdbId = tmdbId,
    youtubeTrailer = youtubeTrailer,
    episodeRunTime = episodeRunTime,
    lastModified = lastModified,
    providerId = providerId,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
)

fun SeriesBrowseEntity.toSeriesFromBrowse(): Series = Series(
    id = id,
    seriesId = seriesId,
    name = name,
    posterUrl = posterUrl,
    categoryId = categoryId,
    categoryName = categoryName,
    genre = genre,
    releaseDate = releaseDate,
    rating = rating,
    tmdbId = tmdbId,
    lastModified = lastModified,
    providerId = providerId,
    isAdult = isAdult,
    isUserProtected = isUserProtected,
)

fun Program.toProgramEntity(): ProgramEntity = ProgramEntity(
    id = id,
    providerId = providerId,
    channelId = channelId,
    title = title,
    description = description,
    startTime = startTime,
    endTime = endTime,
    lang = language ?: "",
    rating = rating,
    imageUrl = imageUrl,
    genre = genre,
    category = category,
    hasArchive = hasArchive,
)

fun ProgramEntity.toProgram(): Program = Program(
    id = id,
    channelId = channelId,
    title = title,
    description = description,
    startTime = startTime,
    endTime = endTime,
    language = lang,
    rating = rating,
    imageUrl = imageUrl,
    genre = genre,
    category = category,
    hasArchive = hasArchive,
    providerId = providerId,
)

fun ProgramBrowseEntity.toProgramFromBrowse(): Program = Program(
    id = id,
    channelId = channelId,
    title = title,
    description = description,
    startTime = startTime,
    endTime = endTime,
    language = lang,
    rating = rating,
    imageUrl = imageUrl,
    genre = genre,
    category = category,
    hasArchive = hasArchive,
    providerId = providerId,
)

fun FavoriteEntity.toDomain(): Favorite = Favorite(
    id = id,
    providerId = providerId,
    contentId = contentId,
    contentType = contentType,
    position = position,
    groupId = groupId,
    addedAt = addedAt,
)

fun Favorite.toFavoriteEntity(): FavoriteEntity = FavoriteEntity(
    id = id,
    providerId = providerId,
    contentId = contentId,
    contentType = contentType,
    position = position,
    groupId = groupId,
    addedAt = addedAt,
)

fun VirtualGroupEntity.toDomain(): VirtualGroup = VirtualGroup(
    id = id,
    providerId = providerId,
    name = name,
    iconEmoji = iconEmoji,
    position = position,
    createdAt = createdAt,
    contentType = contentType,
)

fun PlaybackHistoryEntity.toPlaybackHistory(): PlaybackHistory = PlaybackHistory(
    id = id,
    contentId = contentId,
    contentType = contentType,
    providerId = providerId,
    title = title,
    posterUrl = posterUrl,
    streamUrl = streamUrl,
    resumePositionMs = resumePositionMs,
    totalDurationMs = totalDurationMs,
    lastWatchedAt = lastWatchedAt,
    watchCount = watchCount,
    watchedStatus = watchedStatus,
    seriesId = seriesId,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
)

fun PlaybackHistory.toPlaybackHistoryEntity(): PlaybackHistoryEntity = PlaybackHistoryEntity(
    id = id,
    contentId = contentId,
    contentType = contentType,
    providerId = providerId,
    title = title,
    posterUrl = posterUrl,
    streamUrl = streamUrl,
    resumePositionMs = resumePositionMs,
    totalDurationMs = totalDurationMs,
    lastWatchedAt = lastWatchedAt,
    watchCount = watchCount,
    watchedStatus = watchedStatus ?: "IN_PROGRESS",
    seriesId = seriesId,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
)

fun SyncMetadataEntity.toSyncMetadata(): SyncMetadata = SyncMetadata(
    providerId = providerId,
    lastLiveSync = lastLiveSync,
    lastLiveSuccess = lastLiveSuccess,
    lastMovieSync = lastMovieSync,
    lastSeriesSync = lastSeriesSync,
    lastSeriesSuccess = lastSeriesSuccess,
    lastEpgSync = lastEpgSync,
    lastEpgSuccess = lastEpgSuccess,
    lastMovieAttempt = lastMovieAttempt,
    lastMovieSuccess = lastMovieSuccess,
    lastMoviePartial = lastMoviePartial,
    liveCount = liveCount,
    movieCount = movieCount,
    seriesCount = seriesCount,
    epgCount = epgCount,
    lastSyncStatus = lastSyncStatus,
    // An unknown stored mode name reads as UNKNOWN.
    movieSyncMode = VodSyncMode.entries.firstOrNull { it.name == movieSyncMode } ?: VodSyncMode.UNKNOWN,
    movieWarningsCount = movieWarningsCount,
    movieCatalogStale = movieCatalogStale,
    liveAvoidFullUntil = liveAvoidFullUntil,
    movieAvoidFullUntil = movieAvoidFullUntil,
    seriesAvoidFullUntil = seriesAvoidFullUntil,
    liveSequentialFailuresRemembered = liveSequentialFailuresRemembered,
    liveHealthySyncStreak = liveHealthySyncStreak,
    movieParallelFailuresRemembered = movieParallelFailuresRemembered,
    movieHealthySyncStreak = movieHealthySyncStreak,
    seriesSequentialFailuresRemembered = seriesSequentialFailuresRemembered,
    seriesHealthySyncStreak = seriesHealthySyncStreak,
)

fun CombinedM3uProfileMemberWithProvider.toCombinedM3uProfileMember(): CombinedM3uProfileMember = CombinedM3uProfileMember(
    id = id,
    profileId = profileId,
    providerId = providerId,
    providerName = providerName,
    priority = priority,
    enabled = enabled,
)

fun CombinedM3uProfileEntity.toCombinedM3uProfile(members: List<CombinedM3uProfileMember>): CombinedM3uProfile = CombinedM3uProfile(
    id = id,
    name = name,
    enabled = enabled,
    members = members,
    createdAt = createdAt,
    updatedAt = updatedAt,
)
