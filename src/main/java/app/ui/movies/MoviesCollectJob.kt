/*
 * Feeds every player state emission to a MoviesStateCollector for the model.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel

suspend fun MoviesCollectJob(model: MoviesViewModel) {
    model.playerStateHolder.playerState.collect(MoviesStateCollector(model, 0))
}
