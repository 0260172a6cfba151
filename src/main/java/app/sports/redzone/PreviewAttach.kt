package app.sports.redzone

import app.playback.PlayerEngine
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel

/** Binds the stage's player view to [engine] again (the stage calls it when its engine or channel changes). */
internal fun SportsLivePreviewViewModel.attachViewToPlayer(engine: PlayerEngine?) {
    engine?.attachPlayerView()
}
