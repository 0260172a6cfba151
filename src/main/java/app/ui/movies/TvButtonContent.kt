/*
 * Supplies two pieces of TV button content, each rendering one string resource as tv-material3
 * Text inside a RowScope. The public functions forward to private bodies that either render or
 * skip. Two ComposableLambda fields are built with fixed keys from ComposableLambdaFactory
 * instances.
 */
package app.ui.movies

import app.channels.ComposableLambdaFactory

public object TvButtonContent {
    public fun primaryContent(p0: androidx.compose.foundation.layout.RowScope, p1: androidx.compose.runtime.Composer?, p2: Int) {
        return tvButtonTextPrimaryContent(p0, p1, p2)
    }

    public fun secondaryContent(p0: androidx.compose.foundation.layout.RowScope, p1: androidx.compose.runtime.Composer?, p2: Int) {
        return tvButtonTextSecondaryContent(p0, p1, p2)
    }

    private fun tvButtonTextSecondaryContent(tvButton: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer?, changed: Int) {
        // A null composer, or one that is not a ComposerImpl, fails this cast.
        val composer_i = composer as androidx.compose.runtime.ComposerImpl
        // If changed masked with 17 equals 16 while the composer is skipping, the body jumps to
        // the group end. So changed 16 can skip, and changed 17 always renders.
        if (((changed and 17) != 16 || !composer_i.skipping)) {
            androidx.tv.material3.Text(
                androidx.compose.ui.res.stringResource(
                    2131755751,
                    composer_i, 0
                ),
                null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0,
                null, null,
                composer_i, 0, 0, 131070
            )
        } else composer_i.skipToGroupEnd()
        return Unit
    }

    private fun tvButtonTextPrimaryContent(tvButton: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer?, changed: Int) {
        val composer_i = composer as androidx.compose.runtime.ComposerImpl
        if (((changed and 17) != 16 || !composer_i.skipping)) {
            // Same render-or-skip body as the secondary content; only the string resource differs.
            androidx.tv.material3.Text(
                androidx.compose.ui.res.stringResource(
                    2131755759,
                    composer_i, 0
                ),
                null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0,
                null, null,
                composer_i, 0, 0, 131070
            )
        } else composer_i.skipToGroupEnd()
        return Unit
    }

    public val tvButtonTextSecondary: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(2132893355, false, ComposableLambdaFactory(23))
    public val tvButtonTextPrimary: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-160067717, false, ComposableLambdaFactory(24))
}
