package app.ui.player

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import com.bririro.app.R

/** Content of the clickable surface: the menu options label. */
internal val ClickableSurfaceContent: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.tv_menu_options),
        modifier = Modifier
            .padding(horizontal = 18.dp, vertical = 10.dp),
        color = Color(androidx.compose.ui.graphics.Color.White.value)
    )
}
