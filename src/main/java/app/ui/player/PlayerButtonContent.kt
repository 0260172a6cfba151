/*
 * Draws fixed text pieces for the player's TV screens. Each piece reads a string resource except
 * tuneNowContent, which uses a literal. The extension composables need a BoxScope or RowScope
 * receiver. The @JvmStatic functions at the end take that scope as a plain parameter, enter it
 * with with(scope) and return Unit typed as Any. Callers that hold only a scope object can
 * therefore reach each piece without extension syntax. Their names do not describe what they draw,
 * so the comment on each call states which text it shows.
 */
package app.ui.player

import com.bririro.app.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.SettingsDividerSpacing

object PlayerButtonContent {
    @Composable
    fun BoxScope.tvTitleContent() {
        // Uses the same tv_title string as tvSurfaceTitleContent. Here the text keeps its own
        // width with 20dp side padding instead of being centred across the box.
        val text = stringResource(R.string.tv_title)
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        )
    }

    @Composable
    fun BoxScope.tvDescriptionContent() {
        // fillMaxWidth plus TextAlign.Center centres the bold line across the whole box. Without
        // fillMaxWidth the Text would be only as wide as its content, and centring a single line
        // would have no visible effect.
        val text = stringResource(R.string.no_mouse)
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            modifier = Modifier.padding(vertical = SettingsDividerSpacing.Gap).fillMaxWidth(1f),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun BoxScope.tvSurfaceLabelContent() {
        // Same layout as tvDescriptionContent but in regular weight.
        val text = stringResource(R.string.surface_label)
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            modifier = Modifier.padding(vertical = SettingsDividerSpacing.Gap).fillMaxWidth(1f),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun BoxScope.wrappedTextContent() {
        // Uses a fixed 10dp vertical padding instead of the SettingsDividerSpacing.Gap used by the
        // other two centred texts.
        val text = stringResource(R.string.tv_description)
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(1f),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun RowScope.tvPlayButtonContent() {
        // No colour or style is set, so the text takes the enclosing content colour and text style
        // from its caller.
        val text = stringResource(R.string.tv_play)
        Text(text)
    }

    @Composable
    fun BoxScope.tuneNowContent() {
        // A literal instead of a resource. The padding matches tvTitleContent, so both texts sit
        // in a box of the same shape.
        val text = "Tune now"
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        )
    }

    @Composable
    fun BoxScope.tvSurfaceTitleContent() {
        val text = stringResource(R.string.tv_title)
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(1f),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun RowScope.tvButtonContent() {
        // Same plain Text as tvPlayButtonContent, so both row texts inherit the caller's styling;
        // only the tv_retry string differs.
        val text = stringResource(R.string.tv_retry)
        Text(text)
    }

    // The given app/ui/player ChannelFunctionDispatcher's kinds 5-12, in this object's order by scope (GUESS: the
    // compiled singletons' order within each scope type is this file's).
    @JvmStatic
    @Composable
    fun rowLabel(scope: androidx.compose.foundation.layout.RowScope): Any {
        // Draws the tv_play text. The Unit return only satisfies the Any result type.
        with(scope) { tvPlayButtonContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun rowIcon(scope: androidx.compose.foundation.layout.RowScope): Any {
        // Draws the tv_retry text, not an icon.
        with(scope) { tvButtonContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxIcon(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the tv_title text with 20dp side padding.
        with(scope) { tvTitleContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxLabel(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the bold, centred no_mouse text.
        with(scope) { tvDescriptionContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxBadge(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the centred surface_label text.
        with(scope) { tvSurfaceLabelContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxHint(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the bold, centred tv_description text.
        with(scope) { wrappedTextContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxTitle(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the bold "Tune now" literal.
        with(scope) { tuneNowContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxOverlay(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the full-width, centred tv_title variant.
        with(scope) { tvSurfaceTitleContent() }
        return Unit
    }
}
