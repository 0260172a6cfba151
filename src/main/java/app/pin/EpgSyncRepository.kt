package app.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.app.R
import com.bririro.domain.model.Program
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A channel's programme list in the form its compiled content lambda (ProgramListContent) calls: a card per programme
 * (ProgramListBuilder; the card of the first programme takes [focusRequester]) and a Close button that runs [onAction].
 */
object EpgSyncRepository {
    /** A card's border when unfocused, and its container when focused. */
    private val CardBorder = Color(0x33FFFFFF)
    private val CardFocused = Color(0xFF2A2F45)

    /** The list in [modifier]'s place (ProgramListContent's kind 0). */
    @JvmStatic
    @Composable
    fun renderProgramList(
        programs: List<Program>,
        onProgramClick: (Program) -> Unit,
        zone: ZoneId,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
        onAction: () -> Unit,
        focusRequester: FocusRequester,
        focusState: MutableState<Boolean>,
        modifier: Modifier,
    ): Any {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            @Suppress("UNCHECKED_CAST")
            val content = ProgramListBuilder(
                programs, focusRequester, CardBorder.value.toLong(), CardFocused.value.toLong(),
                onProgramClick as (Any?) -> Any?, focusState as MutableState<Any?>, zone, dateFormatter, timeFormatter,
            )
            LazyColumn(Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp)) { content(this) }
            Button(onClick = onAction) { Text(stringResource(R.string.action_close)) }
        }
        return Unit
    }

    /** The same list centred in a box (ProgramListContent's other kind). */
    @JvmStatic
    @Composable
    fun renderProgramListItems(
        programs: List<Program>,
        onProgramClick: (Program) -> Unit,
        zone: ZoneId,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
        onAction: () -> Unit,
        focusRequester: FocusRequester,
        focusState: MutableState<Boolean>,
        scope: BoxScope,
    ): Any = with(scope) {
        renderProgramList(
            programs, onProgramClick, zone, dateFormatter, timeFormatter, onAction, focusRequester, focusState,
            Modifier.align(Alignment.Center),
        )
    }

    /** The program list's BoxWithConstraints content (DispatchLambda): the card [content] at the width the box gives. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun epgSyncContent(content: androidx.compose.runtime.internal.ComposableLambda, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any =
        DialogCardInBox(content, scope)
}
