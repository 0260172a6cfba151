package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.compose.focus.TvClickableSurface
import androidx.tv.material3.Text

/** The guide's rows and toolbar parts, as the compiled pieces name them. */
object GuideRowFactory {
    /** A button of the guide's toolbar: [label]; OK runs [onClick], a long press [onLongClick]. */
    @JvmStatic
    @Composable
    fun GuideToolbarButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit, onLongClick: () -> Unit) {
        TvClickableSurface(onClick = onClick, modifier = modifier, onLongClick = onLongClick) {
            Text(label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }
}
