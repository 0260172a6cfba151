/*
 * Lays out one clickable chip per EPG source inside a flow row, labelled with the source's name,
 * in list order. Clicking a chip asks the settings view model to assign that source to the given
 * provider. An empty list adds nothing to the row.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.AppCorners
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Provider

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.EpgSourceRowContent2(
    epgSources: ArrayList<EpgSource>,
    settingsViewModel: SettingsViewModel,
    provider: Provider
) {
    epgSources.forEach { source ->
        val shape = RoundedCornerShape(AppCorners.RadiusSmallDp)
        // The container uses one color at 12% alpha, rising to 25% when focused. A focused scale
        // of 1.0 keeps the chip from growing, so focus shows only through color and the shared
        // border.
        TvClickableSurface(
            onClick = { settingsViewModel.onAssignEpgToProvider(provider.id, source.id) },
            shape = ClickableSurfaceDefaults.shape(
                shape = shape,
            ),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = Color(4284922730L).copy(alpha = 0.12f),
                focusedContainerColor = Color(4284922730L).copy(alpha = 0.25f),
            ),
            border = createEpgActionBorder(shape = shape),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
        ) {
            Text(text = source.name)
        }
    }
}
