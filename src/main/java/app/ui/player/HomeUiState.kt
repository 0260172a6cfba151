package app.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import com.bririro.domain.model.Channel

/**
 * A channel row's content in its surface (the given ChannelItemContent's content lambda): [labels]' entry for the
 * channel's id (its marks), then its number and name.
 */
class HomeUiState(val labels: Map<*, *>, val channel: Channel) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val body: @Composable BoxScope.() -> Unit = { ChannelRowText(labels[channel.id]?.toString(), channel) }
        composableBody<Function3<BoxScope, Composer, Int, Unit>>(body).invoke(scope, composer, changed)
    }
}

@Composable
private fun ChannelRowText(label: String?, channel: Channel) {
    Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (!label.isNullOrBlank()) Text(label, color = Color.White)
        Text("${channel.number}  ${channel.name}", color = Color.White)
    }
}

/**
 * A composable lambda as the function its compiled form is ([Function3] for a scope's content): a plain cast, where
 * Kotlin's `as` to a function type checks the arity that the lambda's first interface (Function2) gives.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableBody(body: Any): T = body as T
