package multiview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bririro.domain.model.Channel

/**
 * A multiview slot's channel tile (the given MultiViewLambda, state 0, redraws it): the slot's number ([index] + 1) and
 * the channel's name, marked when [selected]; OK runs [onClick], a long press [onLongClick].
 */
object CategoryResolver {
    @JvmStatic
    @Composable
    fun resolve(
        index: Int,
        channel: Channel,
        selected: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        Surface(onClick = onClick, onLongClick = onLongClick, modifier = modifier) {
            Text(
                (if (selected) "\u2713 " else "") + "${index + 1}. ${channel.name}",
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
    }
}
