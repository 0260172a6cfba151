/*
 * Renders a horizontal row of chips inside a Column: an optional title and subtitle, then a
 * LazyRow with one SelectableChipItem per entry. SelectionChipRow turns its SelectionChipData list
 * into ChipRowItem entries, giving each a remembered click handler built from onChipSelected and
 * that chip, and then hands off to ChipRowSection. The two WindowInsets overloads convert the
 * insets with asPaddingValues and pass every other argument through unchanged. All four entry
 * points therefore end in the same ChipRowSection body.
 */
@file:JvmName("ChipRowSections")

package app.fantasy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.rememberTvInteractionSounds
import app.ui.theme.SettingsColors

/**
 * Selection is decided per chip by comparing its key with selectedChipId, so a null or unmatched
 * id leaves every chip unselected. height and maxLinesPerChip go unchanged to each chip, where
 * height becomes the label's horizontal padding in dp.
 */
@Composable
fun ChipRowSection(
    chips: List<ChipRowItem>,
    selectedChipId: String?,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    headerPadding: Int = 24,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
    height: Int = 16,
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
    maxLinesPerChip: Int = Int.MAX_VALUE,
    enabled: Boolean = false
) {
    // Nothing is drawn for an empty chip list.
    if (chips.isNotEmpty()) {
        // Obtained once for the section and passed to every chip, so the whole row shares one
        // sound handle.
        val interactionSounds = rememberTvInteractionSounds()
        // Full width and 6 dp of vertical padding are appended after the caller's modifier, so the
        // caller's own size and padding are applied first.
        val finalModifier = modifier.fillMaxWidth(1.0f).padding(vertical = 6.dp)

        // composed delays building this Modifier until the Column is composed, then calls
        // ContextMenuComposableDispatcher(9) with the current composer and casts the result to
        // Modifier.
        Column(modifier = finalModifier.composed(factory = { app.ui.bindings.ContextMenuComposableDispatcher(9).invoke(this, androidx.compose.runtime.currentComposer, 0) as Modifier })) {
            // A title that is empty or only whitespace is skipped just like null, so no empty text
            // line takes up space.
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = headerPadding.dp),
                    color = SettingsColors.textSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // The subtitle shares the title's header padding and color but uses the smaller
            // bodySmall style.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = headerPadding.dp),
                    color = SettingsColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // contentPadding pads inside the scrollable area: with the default, the first and last
            // chips sit 24 dp from the row edges, and chips are spaced 10 dp apart.
            LazyRow(
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // No item key is given, so items are identified by position; the whole list and
                // the index go to SelectableChipItem, which looks the chip up itself.
                items(chips.size) { index ->
                    SelectableChipItem(
                        chips,
                        index,
                        selectedChipId,
                        interactionSounds,
                        enabled,
                        height,
                        maxLinesPerChip,
                        textStyle
                    )
                }
            }
        }
    }
}

/**
 * Header padding, chip height, text style, line limit and enabled keep ChipRowSection's defaults,
 * so rows built here always draw with enabled false.
 */
@Composable
fun SelectionChipRow(
    title: String,
    chips: List<SelectionChipData>,
    selectedChipId: String?,
    onChipSelected: (SelectionChipData) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp)
) {
    // The list is sized to the input up front, so the copy loop never has to grow it.
    val chipItems = ArrayList<ChipRowItem>(chips.size)
    val iterator: Iterator<SelectionChipData> = chips.iterator()

    while (iterator.hasNext()) {
        val chip: SelectionChipData = iterator.next()
        // Key, label and supportingText are copied field by field; only the click handler is built
        // for each chip.
        chipItems.add(
            ChipRowItem(
                key = chip.key,
                label = chip.label,
                supportingText = chip.supportingText,
                onClick = remember(onChipSelected, chip) {
                    ActionDispatcher(onChipSelected, 0, chip)
                }
            )
        )
    }

    // Only section-level arguments are forwarded here; every other parameter takes
    // ChipRowSection's defaults.
    ChipRowSection(
        chips = chipItems,
        selectedChipId = selectedChipId,
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        contentPadding = contentPadding
    )
}

/** [ChipRowSection] with its content padding given as window insets, the form the compiled ChipRowSectionLambda calls. */
@Composable
fun ChipRowSection(
    chips: List<ChipRowItem>,
    selectedChipId: String?,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    headerPadding: Int = 24,
    contentPadding: androidx.compose.foundation.layout.WindowInsets,
    height: Int = 16,
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
    maxLinesPerChip: Int = Int.MAX_VALUE,
    enabled: Boolean = false
) = ChipRowSection(
    chips, selectedChipId, modifier, title, subtitle, headerPadding,
    contentPadding.asPaddingValues(), height, textStyle, maxLinesPerChip, enabled
)

/** [SelectionChipRow] with its content padding given as window insets, the form the compiled ComposableScreenLambda calls. */
@Composable
fun SelectionChipRow(
    title: String,
    chips: List<SelectionChipData>,
    selectedChipId: String?,
    onChipSelected: (SelectionChipData) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    contentPadding: androidx.compose.foundation.layout.WindowInsets,
) = SelectionChipRow(title, chips, selectedChipId, onChipSelected, modifier, subtitle, contentPadding.asPaddingValues())
