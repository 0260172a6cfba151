package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppSpacing

/** A panel's two parts, as CategoryLambdaPair calls them: [first] and [second] are the parts' content lambdas. */
object PlaybackMode {
    /** The parts one under the other in the panel's column, the spacing's section gap between them (kind 0). */
    @JvmStatic
    @Composable
    fun panelContent(config: AppSpacing, first: Function3<*, *, *, *>, second: Function3<*, *, *, *>, scope: ColumnScope): Any {
        @Suppress("UNCHECKED_CAST")
        with(scope) {
            (first as @Composable ColumnScope.() -> Unit)()
            Spacer(Modifier.height(config.sectionGap))
            (second as @Composable ColumnScope.() -> Unit)()
        }
        return Unit
    }

    /** The first part filling the box and the second drawn over it (kind 1). */
    @JvmStatic
    @Composable
    fun panelOverlay(config: AppSpacing, first: Function3<*, *, *, *>, second: Function3<*, *, *, *>, scope: BoxWithConstraintsScope): Any {
        @Suppress("UNCHECKED_CAST")
        Box(Modifier.fillMaxSize()) {
            (first as @Composable BoxScope.() -> Unit)()
            (second as @Composable BoxScope.() -> Unit)()
        }
        return Unit
    }
}
