/*
 * Routes one untyped argument to one of many view model actions, chosen by the integer selector
 * fixed at construction. The selector decides both the cast applied to the argument and the view
 * model type the receiver is cast to, so a mismatch throws ClassCastException. Selectors 0 to 7
 * act on a PlayerViewModel through the private helpers below, which also assume its playerEngine
 * is a Media3PlayerEngine. The other selectors update search, series, provider setup and settings
 * view models, and many of them launch a job in that view model's viewModelScope.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import com.bririro.app.config.GlobalSettingFlag
import app.playback.Media3PlayerEngine
import com.bririro.app.ui.channels.channelNumberOf
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.app.ui.screens.series.SeriesDetailViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.settings.CountSettingJob
import com.bririro.app.ui.settings.EnableSettingJob
import com.bririro.app.ui.settings.FlagSettingJob
import com.bririro.app.ui.settings.GlobalFlagSettingJob
import com.bririro.app.ui.settings.NumericSettingJob
import com.bririro.app.ui.settings.OptionSettingJob
import app.ui.settings.SettingsRefresh2
import com.bririro.app.ui.settings.SwitchSettingJob
import com.bririro.app.ui.settings.TextSettingJob
import com.bririro.app.ui.settings.ToggleSettingJob
import app.ui.series.SeriesDetailLoader
import app.search.ChannelFilter
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Forwards a single argument to the view model member picked by [selector]. */
class PlayerViewModelFunction(
    private val selector: Int,
    val `receiver`: Any,
) : (Any?) -> Unit {
  /**
   * Numeric branches accept any Number and convert it, so selector 5 truncates 3.9 to the variant
   * id 3, and selector 7 turns 10.7 into an offset step of 10.
   */
  override fun invoke(param: Any?) {
    when(selector) {
      0 -> setScrubbingMode(param as Boolean)
      // A null position clears the preview instead of moving it.
      1 -> updateSeekPreview(param as Long?)
      10 -> {
        val q = param as String
        (receiver as SearchViewModel).queryState.value = q
      }
      11 -> {
        val f = param as ChannelFilter
        (receiver as SearchViewModel).filterState.value = f
      }
      12 -> {
        val s = param as Season
        (receiver as SeriesDetailViewModel).uiState.update { it.copy(selectedSeason = s) }
      }
      13 -> {
        val q = param as String
        val s = receiver as SeriesViewModel
        // The visible limit goes back to 6 on every new query, before the query and the UI state
        // are updated.
        s.visibleLimit.value = 6
        s.searchQueryState.value = q
        s.uiState.update { it.copy(searchQuery = q) }
      }
      14 -> {
          val series = param as Series
          val vm = receiver as SeriesViewModel
          vm.viewModelScope.launch(block = SeriesDetailLoader(series, vm))
      }
      2 -> selectAudioTrack(param as String)
      3 -> selectVideoQuality(param as String)
      4 -> selectSubtitleTrack(param as String?)
      5 -> selectLiveVariant((param as Number).toLong())
      15 -> {
          val categoryName = param as String
          val vm = (receiver as SeriesViewModel)
          // Series categories are searched before favorite categories, and the first name match
          // wins.
          var cat = vm.uiState.value.seriesCategories.find { it.name == categoryName }
          if (cat == null) {
              cat = vm.uiState.value.favoriteCategories.find { it.name == categoryName }
          }
          // Fall back to the built-in favorites category when no real category matches.
          if (cat == null && categoryName == "★ Favorites") {
              cat = Category(
                  id = -999L,
                  type = ContentType.SERIES,
                  name = "★ Favorites",
                  isVirtual = true
              )
          }
          // A name matching no category and not equal to the favorites label leaves the current
          // selection unchanged.
          if (cat != null) {
              vm.uiState.update { it.copy(selectedCategory = cat) }
          }
      }
      6 -> setPlaybackSpeed((param as Number).toFloat())
      7 -> adjustAudioVideoOffset((param as Number).toInt())
      8 -> {
        (receiver as ProviderSetupViewModel).setEpgSyncMode(param as ProviderEpgSyncMode)
      }
      9 -> {
        (receiver as ProviderSetupViewModel).setEpgSyncMode(param as ProviderEpgSyncMode)
      }
      16 -> {
        val query = param as String?
        (receiver as SeriesViewModel).updateSearchQuery(query)
      }
      17 -> {
        val filter = param as LibraryFilterType
        (receiver as SeriesViewModel).updateFilter(filter)
      }
      18 -> {
        val sortBy = param as LibrarySortBy
        (receiver as SeriesViewModel).updateSort(sortBy)
      }
      19 -> {
        val value = param as String
        (receiver as SettingsViewModel).updateTextSetting(value)
      }
      20 -> {
        val enabled = param as Boolean
        val vm = receiver as SettingsViewModel
        // Each settings branch launches its job and returns at once, so the setting is written
        // asynchronously after invoke finishes.
        vm.viewModelScope.launch(block = ToggleSettingJob(vm, enabled))
      }
      21 -> {
        val value = (param as Number).toInt()
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = NumericSettingJob(value, vm))
      }
      22 -> {
        val enabled = param as Boolean
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = SwitchSettingJob(vm, enabled))
      }
      23 -> {
        val enabled = param as Boolean
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = FlagSettingJob(vm, enabled))
      }
      24 -> {
        val value = param as String
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = TextSettingJob(vm, value))
      }
      25 -> {
        val enabled = param as Boolean
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = OptionSettingJob(vm, enabled))
      }
      26 -> {
        val enabled = param as Boolean
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = EnableSettingJob(vm, enabled))
      }
      27 -> {
        val enabled = param as Boolean
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = GlobalFlagSettingJob(vm, enabled))
        // The global flag is set synchronously, so it can change before the launched job has run.
        GlobalSettingFlag.setEnabled(enabled)
      }
      28 -> {
        val value = (param as Number).toInt()
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = CountSettingJob(value, vm))
      }
      else -> {
        // Any selector not listed above lands here and expects a Boolean argument with a
        // SettingsViewModel receiver.
        val isAuto = param as Boolean
        val vm = receiver as SettingsViewModel
        vm.viewModelScope.launch(block = SettingsRefresh2(vm, isAuto))
      }
    }
  }

  private fun updateSeekPreview(positionMs: Long?) {
    val vm = receiver as PlayerViewModel
    // Live content never gets a seek preview; the existing preview is cleared instead.
    if (positionMs == null || vm.currentContentType == ContentType.LIVE) {
      vm.clearSeekPreview()
      return
    }
    // A negative position is clamped, so -500 becomes 0.
    val clampedPosition = positionMs.coerceAtLeast(0L)
    var url = vm.seekPreviewUrl
    // The dedicated preview URL is preferred, and the current stream URL is used only when it is
    // blank.
    if (url.isBlank()) {
      url = vm.currentStreamUrl
    }
    val thumbnailsSupported = !url.isBlank() && vm.seekThumbnailProvider.isSupported(url)
    // The preview is shown on every call; the previous thumbnail is kept only when thumbnails are
    // supported, otherwise it is dropped.
    vm.seekPreviewState.update { state ->
      state.copy(
          true,
          clampedPosition,
          if (thumbnailsSupported) state.thumbnail else null,
          vm.currentArtworkUrl,
          vm.currentTitle,
          thumbnailsSupported
      )
    }
    // The previous thumbnail job is cancelled even when no new one is started below.
    vm.seekPreviewJob?.cancel()
    if (!thumbnailsSupported) return
    // The request id lets the thumbnail job detect that a newer preview superseded it.
    val requestId = ++vm.seekPreviewRequestId
    // The job is stored so that the next call can cancel it.
    vm.seekPreviewJob = vm.viewModelScope.launch(block = SeekThumbnailCoroutine(clampedPosition, requestId, vm, url))
  }

  private fun adjustAudioVideoOffset(delta: Int) {
    val vm = receiver as PlayerViewModel
    // The step starts from the override when one exists, otherwise from the default effective
    // offset. For example, a default of 100 and a delta of 50 gives 150, while 1990 plus 50 is
    // clamped to 2000.
    val baseline = vm._offsetOverride.value ?: vm._defaultOffset.value.effectiveOffsetMs
    vm._offsetOverride.value = (baseline + delta).coerceIn(-2000, 2000)
  }

  private fun setPlaybackSpeed(speed: Float) {
    val vm = receiver as PlayerViewModel
    // Speeds outside the range are clamped, so 3.0 becomes 2.0 and 0.25 becomes 0.5. The same
    // value goes to the engine immediately and to the launched coroutine.
    val normalized = speed.coerceIn(0.5f, 2.0f)
    (vm.playerEngine as Media3PlayerEngine).setPlaybackSpeed(normalized)
    vm.viewModelScope.launch(block = PlaybackSpeedCoroutine(vm, normalized))
  }

  private fun selectLiveVariant(variantId: Long) {
    val vm = receiver as PlayerViewModel
    // The method returns silently if there is no current channel or the id gives no resolvable
    // variant, and also when the requested variant is already selected.
    val currentChannel = vm.channelState.value?.resolveLiveVariant() ?: return
    val selectedVariant = currentChannel.withSelectedVariant(variantId)?.resolveLiveVariant() ?: return
    if (selectedVariant.selectedVariantId == currentChannel.selectedVariantId) return
    // The position is read before any channel state changes and is handed to the tuning coroutine.
    val currentTime = vm.currentPositionMs()
    vm.variantHistory.clear()
    vm.currentChannelId = selectedVariant.id
    vm.currentStreamUrl = selectedVariant.streamUrl
    vm.currentTitle = selectedVariant.currentVariant?.originalName ?: selectedVariant.name
    vm.channelTitleState.value = vm.currentTitle
    vm.channelState.value = selectedVariant
    val channels = vm.channelList.value
    // The list is rewritten only for a valid index, and every entry at that index or sharing the
    // variant's logical group is replaced by the new variant.
    if (vm.channelIndex in channels.indices) {
      vm.updateChannelList(channels.mapIndexed { i, ch ->
        if (i == vm.channelIndex || ch.logicalGroupId == selectedVariant.logicalGroupId) selectedVariant else ch
      })
      vm.channelListState.value = vm.channelList.value
    }
    val index = vm.channelIndex
    // A negative index leaves the displayed channel number unchanged.
    if (index >= 0) {
      vm.channelIndexState.value = channelNumberOf(vm, selectedVariant, index)
    }
    // Variant state is reset and the channel updated with the switch reason before the tuning
    // coroutine is launched.
    vm.resetVariantState()
    vm.updateChannel(selectedVariant)
    vm.setSwitchReason("Variant")
    vm.viewModelScope.launch(block = ChannelTuneCoroutine(variantId, currentTime, vm, selectedVariant))
  }

  private fun setScrubbingMode(active: Boolean) {
    val vm = receiver as PlayerViewModel
    (vm.playerEngine as Media3PlayerEngine).setScrubbing(active)
    // Leaving scrubbing clears the preview, but entering scrubbing leaves it as it is.
    if (!active) {
      vm.clearSeekPreview()
    }
  }

  private fun selectSubtitleTrack(trackId: String?) {
    val vm = receiver as PlayerViewModel
    val engine = vm.playerEngine as Media3PlayerEngine
    // Every track selection here does nothing when the engine has no ExoPlayer.
    val player = engine.exoPlayer ?: return
    // A null id turns subtitles off and drops any text override.
    if (trackId == null) {
      player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
          .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
          .clearOverridesOfType(C.TRACK_TYPE_TEXT)
          .build()
      return
    }
    // An id not found among the current tracks returns and leaves the parameters untouched.
    val selectionOverride = engine.audioRouting.find(player.currentTracks, C.TRACK_TYPE_TEXT, trackId) ?: return
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
        .setOverrideForType(selectionOverride)
        .build()
  }

  private fun selectVideoQuality(trackId: String) {
      val vm = receiver as PlayerViewModel
      val engine = vm.playerEngine as Media3PlayerEngine
      val player = engine.exoPlayer ?: return
      // The id is recorded before lookup, so an unknown id is still stored even though the method
      // returns before changing the player or the track list.
      engine.audioRouting.selectedQualityId = trackId
      // The auto id removes video overrides and lets the player choose the quality.
      if (trackId == "__auto__") {
          player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
              .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
              .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
              .build()
      } else {
          val selectionOverride = engine.audioRouting.find(player.currentTracks, C.TRACK_TYPE_VIDEO, trackId) ?: return
          player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
              .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
              .setOverrideForType(selectionOverride)
              .build()
      }
      // Only entries whose id equals trackId are marked selected. With the auto id, that leaves
      // every entry unselected unless one carries that id.
      engine.audioRouting.tracks.update { list ->
          list.map { it.copy(isSelected = it.id == trackId) }
      }
  }

  private fun selectAudioTrack(trackId: String) {
      val vm = receiver as PlayerViewModel
      val engine = vm.playerEngine as Media3PlayerEngine
      val player = engine.exoPlayer ?: return
      // Audio has no disable path, so an unknown id simply keeps the current audio selection.
      val selectionOverride = engine.audioRouting.find(player.currentTracks, C.TRACK_TYPE_AUDIO, trackId) ?: return
      player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
          .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
          .setOverrideForType(selectionOverride)
          .build()
  }
}
