package app.guide

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import java.text.SimpleDateFormat
import java.util.Date

/** A day chip's label (ChannelItemRenderer's content): the day starting at [dayStart] in [dateFormat]. */
class ActionFactory(private val dayStart: Long, private val dateFormat: SimpleDateFormat) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The label is composed in this composer: the call is a composable lambda run with it.
        val label: @Composable () -> Unit = {
            Text(dateFormat.format(Date(dayStart)), modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (label as (Composer, Int) -> Unit)(composer, 0)
    }
}
