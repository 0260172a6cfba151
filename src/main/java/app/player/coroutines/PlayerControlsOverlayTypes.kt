package app.player.coroutines

/**
 * The types the player controls overlay's pieces (PlayerControlsOverlayParts.3/.4/.5) name, under those names:
 * most are the player's own states.
 */

/** The notice banner's state (PlayerControlsOverlayParts.3's notice slot). */
typealias DeviceInfo = PlayerNoticeState

/** The channel overlay's rewind state (PlayerControlsOverlayParts.4: the info overlay's timeshift state). */
typealias ChannelOverlayState = PlayerTimeshiftUiState

/** The sports pop-out's game and summary (PlayerControlsOverlayParts.5). */
typealias OverlayState = PlayerSportsState

/** The picture's resize mode (PlayerControlsOverlayParts.5). */
typealias ResizeMode = app.playback.ResizeMode

/** The compact guide's search: the query the programme dialog highlights. */
data class GuideSearchState(val query: String = "")

/** The channel info overlay's selection: the category chosen in its list, if any. */
data class PlayerInfoState(val selectedCategoryId: String? = null)

/** A value the controls overlay's state holds and hands on whole (its reader, providerInsertAdapterValue). */
open class ProviderInsertAdapter
