/*
 * Lays out one program's title, its date and time range, and an archive label when the program has
 * one. The start and end times are epoch milliseconds. They are converted into the given zone and
 * formatted with the caller's formatters, so the day and times shown depend on zoneId. The
 * composable keeps no state and reads only the program and the theme.
 */
package app.pin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.domain.model.Program
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun ProgramDetailsContent(
    program: Program,
    zoneId: ZoneId,
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the archive label leaves, so a long title
        // is cut to one ellipsized line and does not push the label off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = program.title,
                style = MaterialTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontWeight = FontWeight.SemiBold,
            )
            // Date, start time and end time of the program
            val text = stringResource(
                2131756055,
                java.time.Instant
                    .ofEpochMilli(program.startTime)
                    .atZone(zoneId)
                    .format(dateFormatter),
                java.time.ZonedDateTime
                    .ofInstant(java.time.Instant.ofEpochMilli(program.startTime), zoneId)
                    .format(timeFormatter),
                java.time.Instant
                    .ofEpochMilli(program.endTime)
                    .atZone(zoneId)
                    .format(timeFormatter),
            )
            // Only the start instant is formatted with dateFormatter; the end is formatted with
            // timeFormatter alone. A program running from 23:30 to 00:30 therefore shows just the
            // start day.
            Text(
                text = text,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        val hasArchive = program.hasArchive
        // When hasArchive is false, the row holds only the text column, and the column's weight
        // lets it take the full width.
        if (hasArchive) {
            Text(
                text = stringResource(2131755896),
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
