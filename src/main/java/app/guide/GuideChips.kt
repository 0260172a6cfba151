package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.Program
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The guide's favourites-only toggle; marked while only favourite channels show. */
@Composable
fun FavoritesChip(isFavorites: Boolean, onClick: () -> Unit) {
    GuideFavoritesRow(isFavorites, onClick)
}

/** One programme of a channel's list: its time, its title, and Now while it runs at [now]. */
@Composable
fun ProgramCard(program: Program, now: Long, onProgramClick: (Program) -> Unit, timeFormat: SimpleDateFormat) {
    Button(onClick = { onProgramClick(program) }, modifier = Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("${timeFormat.format(Date(program.startTime))} – ${timeFormat.format(Date(program.endTime))}", color = AppColors.TextSecondary)
            Text(program.title)
            if (now >= program.startTime && now < program.endTime) Text("Now", color = AppColors.amber)
        }
    }
}

/** The day of [timestamp] as the guide names it: Today, Tomorrow, Yesterday, else the weekday. */
fun formatRelativeLabel(timestamp: Long): String {
    fun dayOf(time: Long) = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val days = Math.round((dayOf(timestamp) - dayOf(System.currentTimeMillis())) / 86_400_000.0)
    return when (days) {
        0L -> "Today"
        1L -> "Tomorrow"
        -1L -> "Yesterday"
        else -> SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(timestamp))
    }
}

/** Runs a composable lambda held as a plain two-argument function (the composer and its changed flags). */
internal fun invokeContent(content: Function2<Any?, Any?, Any?>, composer: androidx.compose.runtime.Composer, changed: Int): Any? {
    content.invoke(composer, changed)
    return Unit
}
