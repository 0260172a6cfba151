/*
 * Builds a lazy-list block with one ProgramCard per program, keyed by program id, so ids must be
 * unique within the list.
 */
package app.guide

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.bririro.domain.model.Program
import java.text.SimpleDateFormat

internal fun programRowContent(
    programs: List<Program>,
    now: Long,
    onProgramClick: (Program) -> Unit,
    timeFormat: SimpleDateFormat
): LazyListScope.() -> Unit = {
    items(programs, key = { it.id }) { program ->
        ProgramCard(program, now, onProgramClick, timeFormat)
    }
}
