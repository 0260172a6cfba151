package app.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.movies.TvButtonContent

/**
 * The composable lambdas TvButtonContent holds once, by [kind]: 23 the movie detail's secondary button label
 * (TvButtonContent.secondaryContent), 24 its primary one (primaryContent).
 */
class ComposableLambdaFactory(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        if (kind == 23) TvButtonContent.secondaryContent(scope, composer, changed) else TvButtonContent.primaryContent(scope, composer, changed)
}
