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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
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

    /**
     * A category panel in its box (ScreenContentLambda, kind 0): [title] and [subtitle] over the panel's [content]
     * (padded by [padding], taking [focusRequester]), then [footer] with the [category]; a click on the header runs
     * [onClick] with the category. In the compiled form its restart lambda calls (the caller's composer and flags last).
     */
    @JvmStatic
    fun screenContent(
        config: AppSpacing, title: String, subtitle: String, onClick: (String) -> Unit, category: String,
        focusRequester: androidx.compose.ui.focus.FocusRequester, content: Function3<*, *, *, *>,
        padding: androidx.compose.foundation.layout.PaddingValues, footer: (String) -> Unit, scope: BoxScope,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ): Any {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(
                Modifier.fillMaxSize().padding(padding),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(config.sectionGap),
            ) {
                androidx.tv.material3.Button(onClick = { onClick(category) }, modifier = Modifier.focusRequester(focusRequester)) {
                    androidx.tv.material3.Text(title)
                }
                if (subtitle.isNotBlank()) androidx.tv.material3.Text(subtitle)
                androidx.compose.foundation.layout.Box(Modifier.weight(1f)) {
                    @Suppress("UNCHECKED_CAST")
                    (content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)(this@Column)
                }
                androidx.tv.material3.Button(onClick = { footer(category) }) { androidx.tv.material3.Text(category) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
        return Unit
    }

    /**
     * A category rail's panel (ComposableScreenLambda, kind 0) at [modifier], padded by [contentPadding]: the
     * [title] as a button that hands it to [onSelect] (focused by [focusRequester]; its focus goes to [onFocus]),
     * [subtitle] and [hint] under it, then the caller's [content].
     */
    @JvmStatic
    @Composable
    fun CategoryRailPanel(
        title: String,
        subtitle: String?,
        onSelect: (String) -> Unit,
        hint: String?,
        modifier: Modifier = Modifier,
        focusRequester: androidx.compose.ui.focus.FocusRequester? = null,
        content: @Composable ColumnScope.() -> Unit = {},
        contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(),
        onFocus: (String) -> Unit = {},
    ) {
        androidx.compose.foundation.layout.Column(modifier.padding(contentPadding)) {
            val focus = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
            androidx.tv.material3.Button(
                onClick = { onSelect(title) },
                modifier = focus.onFocusChanged { if (it.isFocused) onFocus(title) },
            ) { androidx.tv.material3.Text(title) }
            if (!subtitle.isNullOrBlank()) androidx.tv.material3.Text(subtitle)
            if (!hint.isNullOrBlank()) androidx.tv.material3.Text(hint, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
            content()
        }
    }
}
