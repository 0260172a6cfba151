package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

/** A VOD detail's action chips, as their compiled lambdas (ScreenContentLambda2, ComposeLambdaRouter) call them. */
object ProviderSetupResult {
    /** A chip's text: its label, with its detail under it; a [selected] chip's label in the accent colour. */
    @JvmStatic
    @Composable
    fun renderVodChip(chip: VodActionChip, selected: Boolean, scope: BoxScope): Any {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text(chip.label, color = if (selected) Color(0xFFFFB300) else Color.White, fontSize = 14.sp)
            chip.detail?.takeIf { it.isNotBlank() }?.let { Text(it, color = Color(0xB3FFFFFF), fontSize = 11.sp) }
        }
        return Unit
    }

    /** The chip itself: a focusable surface that runs the chip's action, highlighted while [selected]. */
    @JvmStatic
    @Composable
    fun ActionChip(chip: VodActionChip, selected: Boolean = false, modifier: Modifier = Modifier) {
        Surface(
            onClick = chip.onClick,
            modifier = modifier,
            colors = ClickableSurfaceDefaults.colors(containerColor = if (selected) Color(0x33FFB300) else Color(0x14FFFFFF)),
        ) { renderVodChip(chip, selected, this) }
    }
}
