package app.multiview

import app.multiview.state.PlaybackState

/** MultiViewSlotAction's retry mark: the tile loads again (FavoriteMapper kind 22's idle mark, in the kept tile model). */
internal val reloadingTile: MultiViewTile.() -> MultiViewTile = { copy(playbackState = PlaybackState.Loading) }
