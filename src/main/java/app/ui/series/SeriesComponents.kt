package app.ui.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

/** The series screens' pieces that app/ui/compose/ScreenLambda3 restarts, written from it. */
object SeriesComponents {
    /** ScreenLambda3, kind 9: [series]' card (open on click, details from its details action), focused by [focusRequester]. */
    @JvmStatic
    @Composable
    fun seriesItem(series: Series, onOpen: (Series) -> Any?, onDetails: (Series) -> Any?, onFocus: (Series) -> Any?, focusRequester: FocusRequester, scope: LazyItemScope): Any {
        SeriesCard(
            series,
            onClick = { onOpen(series) },
            modifier = Modifier.focusRequester(focusRequester).onFocusChanged { if (it.isFocused) onFocus(series) },
            onDetails = { onDetails(series) },
        )
        return Unit
    }
}
