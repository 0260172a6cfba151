package app.ui.movies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.Movie

/** The movies' composables that the compiled lambdas of app.ui.movies call on R8's merged facade (MovieActionInvoker, kind 0). */
object ChannelPickerFunctions {
    /** The detail's title, facts, ratings and plot with Play (Resume from [resumePositionMs] when [hasResume]) and Back: [movieRatingsContent], its Play focus held here. */
    @JvmStatic
    @Composable
    fun MovieRatingsSection(
        movie: Movie,
        hasResume: Boolean,
        resumePositionMs: Long,
        externalRatings: ExternalRatings,
        isLoadingExternalRatings: Boolean,
        onPlay: () -> Unit,
        onBack: () -> Unit,
    ) = movieRatingsContent(movie, hasResume, resumePositionMs, externalRatings, isLoadingExternalRatings, onPlay, remember { FocusRequester() }, onBack)
}
