package app.fantasy.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * Builds the image request once and reuses it until the context or the model changes; a null
 * model gives no request. These images never crossfade.
 */
@Composable
fun rememberInstantImageModel(model: Any?): ImageRequest? {
    val context = LocalContext.current
    return remember(context, model) {
        model?.let { ImageRequest.Builder(context).data(it).crossfade(false).build() }
    }
}
