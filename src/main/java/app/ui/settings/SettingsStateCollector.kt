/*
 * Builds the settings screen state from the provider list, the active provider id and a long list
 * of preference flows, then publishes each rebuilt value into _uiState. A first combine joins four
 * flows into a SettingsStateFold. The next combine turns that fold plus the legacy TLS flag into a
 * base state through buildSettingsUiState, and each later combine copies one more preference onto
 * that state. Nothing reaches _uiState until each of these flows has emitted at least once. After
 * that, an emission from any of them yields a fresh state built from the latest value of every
 * flow.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.combine
import app.settings.liveTvChannelNumberingMode

/**
 * Suspends inside collect for as long as the combined flow keeps emitting, so a caller that awaits
 * it directly does not continue until the flow completes. Each emission is assigned to
 * _uiState.value as a whole rather than merged with update, so the published state holds only what
 * buildSettingsUiState and the copy steps set. For example, a new subtitleTextScale value re-runs
 * that one copy step with the cached upstream state. Each later step then passes the result on
 * with its own cached value, giving one new assignment to _uiState.
 */
internal suspend fun SettingsViewModel.collectSettingsState() {
    // The four flows are handed positionally to the SettingsStateFold constructor, so they must
    // stay in the order its parameters expect, as listed here. The fold's mapping, read below for
    // profile names and profile provider ids, is not one of these inputs and comes from the fold
    // itself. A change in any of the four, or in the legacy TLS flag, re-runs buildSettingsUiState
    // and then every later copy step. To add a preference, append another combine whose lambda
    // copies that single field onto the incoming state.
    combine(
        providerRepository.observeProviders(),
        activeProviderIdFlow,
        preferencesRepository.searchHistory,
        preferencesRepository.sortOrder,
        ::SettingsStateFold,
    ).combine(preferencesRepository.legacyXtreamUnsafeTlsEnabled) { fold, legacyXtreamUnsafeTlsEnabled ->
        buildSettingsUiState(
            activeProviderId = fold.activeProviderId,
            providers = fold.providers,
            providerProfileNames = fold.mapping.profileNames,
            profileProviderIds = fold.mapping.profileProviderIds,
            searchHistory = fold.searchHistory,
            sortOrder = fold.sortOrder,
            legacyXtreamUnsafeTlsEnabled = legacyXtreamUnsafeTlsEnabled,
        )
    }.combine(preferencesRepository.parentalControlLevel) { state, parentalControlLevel ->
        state.copy(parentalControlLevel = parentalControlLevel)
    }.combine(preferencesRepository.isOnboardingCompleted) { state, onboardingCompleted ->
        state.copy(onboardingCompleted = onboardingCompleted)
    }.combine(preferencesRepository.subtitleTextScale) { state, subtitleTextScale ->
        state.copy(subtitleTextScale = subtitleTextScale)
    }.combine(preferencesRepository.subtitleBackgroundOpacity) { state, subtitleBackgroundOpacity ->
        state.copy(subtitleBackgroundOpacity = subtitleBackgroundOpacity)
    }.combine(preferencesRepository.subtitleWindowOpacity) { state, subtitleWindowOpacity ->
        state.copy(subtitleWindowOpacity = subtitleWindowOpacity)
    }.combine(preferencesRepository.subtitleTrackTitleFilter) { state, subtitleTrackTitleFilter ->
        state.copy(subtitleTrackTitleFilter = subtitleTrackTitleFilter)
    }.combine(preferencesRepository.searchFilterPreferences) { state, searchFilterPreferences ->
        state.copy(searchFilterPreferences = searchFilterPreferences)
    }.combine(preferencesRepository.epgLastUpdateTimeMillis) { state, epgLastUpdateTimeMillis ->
        state.copy(epgLastUpdateTimeMillis = epgLastUpdateTimeMillis)
    }.combine(preferencesRepository.lastRefreshTimestamp) { state, lastRefreshTimestamp ->
        state.copy(lastRefreshTimestamp = lastRefreshTimestamp)
    }.combine(preferencesRepository.subtitlePreferences) { state, subtitlePreferences ->
        state.copy(subtitlePreferences = subtitlePreferences)
    }.combine(preferencesRepository.parentalPinConfigured) { state, hasParentalPin ->
        state.copy(hasParentalPin = hasParentalPin)
    }.combine(preferencesRepository.unofficialProviderBannerDismissed) { state, unofficialProviderBannerDismissed ->
        state.copy(unofficialProviderBannerDismissed = unofficialProviderBannerDismissed)
    }.combine(preferencesRepository.vodResumeEnabled) { state, vodResumeEnabled ->
        state.copy(vodResumeEnabled = vodResumeEnabled)
    }.combine(preferencesRepository.liveTimeshiftEnabled) { state, liveTimeshiftEnabled ->
        state.copy(liveTimeshiftEnabled = liveTimeshiftEnabled)
    }.combine(preferencesRepository.liveTimeshiftMaxMinutes) { state, liveTimeshiftMaxMinutes ->
        state.copy(liveTimeshiftMaxMinutes = liveTimeshiftMaxMinutes)
    }.combine(preferencesRepository.liveTimeshiftStorageMode) { state, liveTimeshiftStorageMode ->
        state.copy(liveTimeshiftStorageMode = liveTimeshiftStorageMode)
    }.combine(preferencesRepository.liveTimeshiftMaxStorageMb) { state, liveTimeshiftMaxStorageMb ->
        state.copy(liveTimeshiftMaxStorageMb = liveTimeshiftMaxStorageMb)
    }.combine(preferencesRepository.timeshiftPlaylistSnapshot) { state, timeshiftPlaylistSnapshot ->
        state.copy(timeshiftPlaylistSnapshot = timeshiftPlaylistSnapshot)
    }.combine(preferencesRepository.timeshiftContinueProtected) { state, timeshiftContinueProtected ->
        state.copy(timeshiftContinueProtected = timeshiftContinueProtected)
    }.combine(preferencesRepository.seekIncrementMs) { state, seekIncrementMs ->
        state.copy(seekIncrementMs = seekIncrementMs)
    }.combine(preferencesRepository.gestureControlsEnabled) { state, gestureControlsEnabled ->
        state.copy(gestureControlsEnabled = gestureControlsEnabled)
    }.combine(preferencesRepository.hardwareDecodingMode) { state, hardwareDecodingMode ->
        state.copy(hardwareDecodingMode = hardwareDecodingMode)
    }.combine(preferencesRepository.performanceMode) { state, performanceMode ->
        state.copy(performanceMode = performanceMode)
    }.combine(preferencesRepository.uiDensityMode) { state, uiDensityMode ->
        state.copy(uiDensityMode = uiDensityMode)
    }.combine(preferencesRepository.tunnelingEnabled) { state, tunnelingEnabled ->
        state.copy(tunnelingEnabled = tunnelingEnabled)
    }.combine(preferencesRepository.bufferMinMs) { state, bufferMinMs ->
        state.copy(bufferMinMs = bufferMinMs)
    }.combine(preferencesRepository.bufferMaxMs) { state, bufferMaxMs ->
        state.copy(bufferMaxMs = bufferMaxMs)
    }.combine(preferencesRepository.liveTimeshiftKeepRecoverySession) { state, liveTimeshiftKeepRecoverySession ->
        state.copy(liveTimeshiftKeepRecoverySession = liveTimeshiftKeepRecoverySession)
    }.combine(preferencesRepository.timeshiftDiagnostics) { state, timeshiftDiagnostics ->
        state.copy(timeshiftDiagnostics = timeshiftDiagnostics)
    }.combine(preferencesRepository.timeshiftCleanupDiagnostics) { state, timeshiftCleanupDiagnostics ->
        state.copy(timeshiftCleanupDiagnostics = timeshiftCleanupDiagnostics)
    }.combine(preferencesRepository.vodCompletionPct) { state, vodCompletionPct ->
        state.copy(vodCompletionPct = vodCompletionPct)
    }.combine(preferencesRepository.liveTvChannelNumberingMode) { state, liveTvChannelNumberingMode ->
        state.copy(liveTvChannelNumberingMode = liveTvChannelNumberingMode)
    }.combine(preferencesRepository.firstInstallTimestamp) { state, firstInstallTimestamp ->
        state.copy(firstInstallTimestamp = firstInstallTimestamp)
    }.combine(preferencesRepository.autoOpenLastChannel) { state, autoOpenLastChannel ->
        state.copy(autoOpenLastChannel = autoOpenLastChannel)
    }.combine(preferencesRepository.channelPreviewMuteBehavior) { state, channelPreviewMuteBehavior ->
        state.copy(channelPreviewMuteBehavior = channelPreviewMuteBehavior)
    }.combine(preferencesRepository.preferredAudioLanguage) { state, preferredAudioLanguage ->
        state.copy(preferredAudioLanguage = preferredAudioLanguage)
    }.combine(preferencesRepository.preferredSubtitleLanguage) { state, preferredSubtitleLanguage ->
        state.copy(preferredSubtitleLanguage = preferredSubtitleLanguage)
    }.combine(preferencesRepository.subtitlesEnabledByDefault) { state, subtitlesEnabledByDefault ->
        state.copy(subtitlesEnabledByDefault = subtitlesEnabledByDefault)
    }.combine(preferencesRepository.audioPassthroughEnabled) { state, audioPassthroughEnabled ->
        state.copy(audioPassthroughEnabled = audioPassthroughEnabled)
    }.combine(preferencesRepository.audioNormalizationEnabled) { state, audioNormalizationEnabled ->
        state.copy(audioNormalizationEnabled = audioNormalizationEnabled)
    }.combine(preferencesRepository.playbackSpeed) { state, playbackSpeed ->
        state.copy(playbackSpeed = playbackSpeed)
    }.combine(preferencesRepository.aspectRatioMode) { state, aspectRatioMode ->
        state.copy(aspectRatioMode = aspectRatioMode)
    }.combine(preferencesRepository.videoScalingMode) { state, videoScalingMode ->
        state.copy(videoScalingMode = videoScalingMode)
    }.combine(preferencesRepository.epgHoursBack) { state, epgHoursBack ->
        state.copy(epgHoursBack = epgHoursBack)
    }.combine(preferencesRepository.epgHoursForward) { state, epgHoursForward ->
        state.copy(epgHoursForward = epgHoursForward)
    }.combine(preferencesRepository.epgTimeOffsetMinutes) { state, epgTimeOffsetMinutes ->
        state.copy(epgTimeOffsetMinutes = epgTimeOffsetMinutes)
    }.combine(preferencesRepository.epgAutoRefreshEnabled) { state, epgAutoRefreshEnabled ->
        state.copy(epgAutoRefreshEnabled = epgAutoRefreshEnabled)
    }.combine(preferencesRepository.epgRefreshIntervalHours) { state, epgRefreshIntervalHours ->
        state.copy(epgRefreshIntervalHours = epgRefreshIntervalHours)
    }.combine(preferencesRepository.playlistAutoRefreshEnabled) { state, playlistAutoRefreshEnabled ->
        state.copy(playlistAutoRefreshEnabled = playlistAutoRefreshEnabled)
    }.combine(preferencesRepository.playlistRefreshIntervalHours) { state, playlistRefreshIntervalHours ->
        state.copy(playlistRefreshIntervalHours = playlistRefreshIntervalHours)
    }.combine(preferencesRepository.refreshOnStartupEnabled) { state, refreshOnStartupEnabled ->
        state.copy(refreshOnStartupEnabled = refreshOnStartupEnabled)
    }.combine(preferencesRepository.hideEmptyCategories) { state, hideEmptyCategories ->
        state.copy(hideEmptyCategories = hideEmptyCategories)
    }.combine(preferencesRepository.showAdultContent) { state, showAdultContent ->
        state.copy(showAdultContent = showAdultContent)
    }.combine(preferencesRepository.channelLogosEnabled) { state, channelLogosEnabled ->
        state.copy(channelLogosEnabled = channelLogosEnabled)
    }.combine(preferencesRepository.liveChannelGroupingMode) { state, liveChannelGroupingMode ->
        state.copy(liveChannelGroupingMode = liveChannelGroupingMode)
    }.combine(preferencesRepository.recentChannelsLimit) { state, recentChannelsLimit ->
        state.copy(recentChannelsLimit = recentChannelsLimit)
    }.combine(preferencesRepository.favoritesFirst) { state, favoritesFirst ->
        state.copy(favoritesFirst = favoritesFirst)
    }.combine(preferencesRepository.appLanguage) { state, appLanguage ->
        state.copy(appLanguage = appLanguage)
    }.combine(preferencesRepository.themeMode) { state, themeMode ->
        state.copy(themeMode = themeMode)
    }.combine(preferencesRepository.startupScreen) { state, startupScreen ->
        state.copy(startupScreen = startupScreen)
    }.combine(preferencesRepository.clockFormat) { state, clockFormat ->
        state.copy(clockFormat = clockFormat)
    }.combine(preferencesRepository.autoplayNextEpisode) { state, autoplayNextEpisode ->
        state.copy(autoplayNextEpisode = autoplayNextEpisode)
    }.combine(preferencesRepository.skipIntroEnabled) { state, skipIntroEnabled ->
        state.copy(skipIntroEnabled = skipIntroEnabled)
    }.combine(preferencesRepository.externalPlayerPackage) { state, externalPlayerPackage ->
        state.copy(externalPlayerPackage = externalPlayerPackage)
    }.combine(preferencesRepository.userAgentOverride) { state, userAgentOverride ->
        state.copy(userAgentOverride = userAgentOverride)
    }.combine(preferencesRepository.networkTimeoutSeconds) { state, networkTimeoutSeconds ->
        state.copy(networkTimeoutSeconds = networkTimeoutSeconds)
    }.combine(preferencesRepository.backgroundPlaybackEnabled) { state, backgroundPlaybackEnabled ->
        state.copy(backgroundPlaybackEnabled = backgroundPlaybackEnabled)
    }.collect { _uiState.value = it }
}
