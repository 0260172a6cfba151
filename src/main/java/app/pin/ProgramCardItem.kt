/*
 * Renders one program from a list as a focusable TV card inside a lazy list item, and hands the
 * program's details to ProgramDetailsContent for display. The card tracks its own focus in
 * remembered state, which sets the border width and colour. The shared FocusRequester is attached
 * only to the card whose program matches the first selected program, so a caller can move focus
 * straight to it. A click reports the card's program through onProgramClick.
 */
package app.pin

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import app.compose.focus.TvClickableSurface
import com.bririro.domain.model.Program
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@JvmName("ProgramCardItem")
@Composable
fun LazyItemScope.ProgramCardItem(
    programs: List<Program>,
    selectedPrograms: List<Program>,
    focusModifier: FocusRequester,
    unselectedColor: Color,
    containerColor: Color,
    onProgramClick: (Program) -> Unit,
    focusState: MutableState<Boolean>,
    zoneId: ZoneId,
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter,
    index: Int,
) {
    // List indexing throws IndexOutOfBoundsException when index is outside programs, so the lazy
    // list must pass an index within its bounds.
    val program = programs[index]
    // The value is remembered per item, so each card keeps its own focus flag across
    // recompositions; it starts false until onFocusChanged reports focus.
    var isFocused by remember { mutableStateOf(false) }
    // With focusedScale at 1f the focused card keeps its normal size, so focus shows only through
    // the thicker white border and the filled container colour. For example, the border goes from
    // 1.dp in unselectedColor to 2.dp in white.
    TvClickableSurface(
        onClick = { onProgramClick(program) },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused }
            // Only the card of the first selected program takes the focus requester
            .then(if (program == selectedPrograms.firstOrNull()) Modifier.focusRequester(focusModifier) else Modifier)
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                color = if (isFocused) Color.White else unselectedColor,
                shape = RoundedCornerShape(8.dp),
            ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = containerColor,
        ),
    ) {
        ProgramDetailsContent(program, zoneId, dateFormatter, timeFormatter)
    }
}
