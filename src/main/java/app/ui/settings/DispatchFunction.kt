/*
 * Sends three-argument calls to one of twelve targets, picked by variant, and casts the captured
 * values first and second to the types each target expects. Variants 0–3 and 5–8 call composable
 * content functions with a scope, the Composer and an Int. Variant 4 and the fallback wrap a
 * Modifier. Variant 9 opens a team detail and starts loading it, and variant 10 puts a typeface
 * span on a Spannable. A variant given values of other types fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import android.graphics.Typeface
import android.text.Spannable
import android.util.Log
import androidx.compose.foundation.indication
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.Provider
import com.bririro.domain.model.sports.RankingSport
import app.sports.ui.GameDetailState
import app.sports.ui.SportsListState
import app.sports.ui.TeamDetailLoadJob
import app.sports.ui.TeamDetailState
import app.sports.ui.rankingSportChip
import app.sports.ui.sportsActionItem
import app.sports.ui.sportsListItem
import app.sports.ui.sportsPanelContent
import kotlinx.coroutines.launch

/** One [invoke] shared by several callbacks; [variant] picks the one that runs with the captured values. */
class DispatchFunction(val first: Any?, val variant: Int, val second: Any?) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Any variant outside 0–10 falls to the else branch, so an unknown number is not rejected
        // and is handled as the indication case.
        return when (variant) {
            0 -> groupedChannelLabelModeOption(
                first as GroupedChannelLabelMode,
                second as GroupedChannelLabelMode,
                arg1 as androidx.compose.foundation.layout.BoxScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            1 -> settingsStateItem(
                first as SettingsUiState,
                second as SettingsViewModel,
                arg1 as androidx.compose.foundation.lazy.LazyItemScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            2 -> providerRowContent(
                first as Function1<*, *>,
                second as Provider,
                arg1 as androidx.compose.foundation.layout.ColumnScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            3 -> launcherItemContent(
                first as androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
                second as androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
                arg1 as androidx.compose.foundation.lazy.LazyItemScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            // Variant 4 ignores arg2 and arg3: the Modifier comes in as arg1, and the two captured
            // lambdas set up the magnifier.
            4 -> (arg1 as androidx.compose.ui.Modifier).animatedSelectionMagnifier(
                first as () -> androidx.compose.ui.geometry.Offset,
                second as (() -> androidx.compose.ui.geometry.Offset) -> androidx.compose.ui.Modifier,
            )
            5 -> sportsPanelContent(
                first as androidx.compose.ui.graphics.Color,
                second as Function3<*, *, *, *>,
                arg1 as androidx.compose.foundation.layout.BoxScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            6 -> sportsListItem(
                first as SportsListState,
                second as Function1<*, *>,
                arg1 as androidx.compose.foundation.lazy.LazyItemScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            7 -> sportsActionItem(
                first as SportsListState,
                second as Function0<*>,
                arg1 as androidx.compose.foundation.lazy.LazyItemScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            8 -> rankingSportChip(
                first as RankingSport,
                second as RankingSport,
                arg1 as androidx.compose.foundation.layout.BoxScope,
                arg2 as androidx.compose.runtime.Composer,
                arg3 as Int
            )
            9 -> {
                val sportsViewModel = first as SportsViewModel
                val gameDetailState = second as GameDetailState
                // Variant 9 reads all three call arguments as data, not Compose parameters: the
                // team id, the name and an optional subtitle.
                val teamId = arg1 as String
                val teamName = arg2 as String
                val teamSubtitle = arg3 as String?
                val league = gameDetailState.game.league
                // Runs only when the sports view model is active and the team id has
                // non-whitespace text; otherwise nothing changes and Unit is returned.
                if (sportsViewModel.active && !teamId.isBlank()) {
                    Log.i("SportsTeam", "open team detail: ${league.id}/$teamId ($teamName)")
                    // The team detail state is set, with the boolean true and two null fields,
                    // before the load job is launched.
                    sportsViewModel.teamDetailState.value =
                        TeamDetailState(league, teamId, teamName, teamSubtitle, true, null, null)
                    // Any earlier pop-out job is cancelled before it is replaced, so popOutJob
                    // always refers to the latest team load.
                    sportsViewModel.popOutJob?.cancel()
                    sportsViewModel.popOutJob = sportsViewModel.viewModelScope.launch(
                        block = TeamDetailLoadJob(sportsViewModel, league, teamId)
                    )
                }
                Unit
            }
            // Variant 10 takes the SpanStyle from arg1 and the range from arg2 and arg3; for
            // example, start 0 and end 5 apply the typeface to the first five characters.
            10 -> {
                val spanStyle = arg1 as androidx.compose.ui.text.SpanStyle
                val start = arg2 as Int
                val end = arg3 as Int
                val fontFamily = spanStyle.fontFamily
                // A missing weight, style or synthesis falls back to Normal, Normal or All before
                // resolving, while a null fontFamily is passed on as is.
                val fontWeight = spanStyle.fontWeight ?: androidx.compose.ui.text.font.FontWeight.Normal
                val fontStyle = spanStyle.fontStyle ?: androidx.compose.ui.text.font.FontStyle.Normal
                val fontSynthesis = spanStyle.fontSynthesis ?: androidx.compose.ui.text.font.FontSynthesis.All
                val resolveTypeface = second as (androidx.compose.ui.text.font.FontFamily?, androidx.compose.ui.text.font.FontWeight, androidx.compose.ui.text.font.FontStyle, androidx.compose.ui.text.font.FontSynthesis) -> Typeface
                // The captured second value turns the four font attributes into the Typeface used
                // by the span.
                val typeface = resolveTypeface(fontFamily, fontWeight, fontStyle, fontSynthesis)
                (first as Spannable).setSpan(androidx.compose.ui.text.android.style.TypefaceSpan(typeface), start, end, 33)
                Unit
            }
            else -> (arg1 as androidx.compose.ui.Modifier).indication(
                second as androidx.compose.foundation.interaction.InteractionSource,
                first as androidx.compose.foundation.Indication,
            )
        }
    }
}
