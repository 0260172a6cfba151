package app.ui.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bririro.domain.model.Episode;

/**
 * An episode tile's content as the composable lambda EpisodeItem hands its surface: the episode, with the now-playing
 * label when it is the selected one (EpisodeSurfaceContent.kt).
 */
final class EpisodeSurfaceContent implements kotlin.jvm.functions.Function3 {
    private final Episode episode;
    private final boolean selected;

    EpisodeSurfaceContent(Episode episode, boolean selected) {
        this.episode = episode;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        EpisodeSurfaceContentKt.EpisodeSurfaceContent((BoxScope) scope, episode, selected, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
