/*
 * Builds the settings screen's two-pane body: a fixed-width list of ten section entries beside a
 * scrolling pane that shows whatever items the caller supplies. The caller owns one
 * MutableState<Int> section index. Each entry compares that index with its own fixed number from 0
 * to 9 to mark itself selected, and writes that number on click. Only the selected entry carries
 * the shared FocusRequester. Nothing here picks content from the index; that mapping belongs to
 * whoever builds the content lambda. SettingsNavItemAt maps a position to the same ten entries for
 * callers that build the list by index.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bririro.app.R
import app.ui.theme.ContentBottomPadding
import app.ui.theme.NavListBottomPadding
import app.ui.theme.AccentColor

// Two-pane settings layout: the section list on the left, a thin divider, and the selected
// section's content on the right.
@Composable
internal fun SettingsScreenBody(
    focusRequester: FocusRequester,
    sectionIndex: MutableState<Int>,
    uiState: State<SettingsUiState>,
    content: LazyListScope.() -> Unit
) {
    // Both panes use the same 76 dp top padding, so the first nav entry and the first content item
    // start at the same height.
    Row(modifier = Modifier.fillMaxSize()) {
        // The nav list is fixed at 236 dp. The order of entries below matches the numbers each
        // entry writes into sectionIndex and the order in SettingsNavItemAt. Reordering one
        // without the others would make an entry select a section other than the one its place
        // suggests.
        LazyColumn(
            modifier = Modifier.width(236.dp).fillMaxHeight().background(Color.Black.copy(alpha = 0.25f)),
            contentPadding = PaddingValues(top = 76.dp, bottom = NavListBottomPadding),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Every entry receives the same focusRequester, but only the one whose number equals
            // sectionIndex attaches it, so requesting focus lands on the selected section. If the
            // index is outside 0 to 9, no entry carries it.
            item { SettingsNavItemPlayback(focusRequester, sectionIndex) }
            item { SettingsNavItemAudio(focusRequester, sectionIndex) }
            item { SettingsNavItemVideo(focusRequester, sectionIndex) }
            item { SettingsNavItemSubtitles(focusRequester, sectionIndex) }
            item { SettingsNavItemGuide(focusRequester, sectionIndex) }
            item { SettingsNavItemRecording(focusRequester, sectionIndex) }
            item { SettingsNavItemEpgSources(focusRequester, sectionIndex) }
            item { SettingsNavItemParental(focusRequester, sectionIndex) }
            item { SettingsNavItemVpn(focusRequester, sectionIndex) }
            item { SettingsNavItemSports(focusRequester, sectionIndex) }
        }
        // A 1 dp divider at 7 percent white separates the two panes and fills the full height.
        Box(modifier = Modifier.width(1.dp).fillMaxHeight().background(Color.White.copy(alpha = 0.07f)))
        // weight(1f) gives this pane all the width left after the 236 dp list and the 1 dp
        // divider. imePadding shrinks it while the on-screen keyboard is shown. Reading
        // uiState.value here makes the body recompose when isScrollLocked changes. While the lock
        // is true, the user cannot scroll the content list by gesture.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxHeight().background(Color.Black.copy(alpha = 0.25f)).imePadding(),
            contentPadding = PaddingValues(start = 20.dp, top = 76.dp, end = 20.dp, bottom = ContentBottomPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            userScrollEnabled = !uiState.value.isScrollLocked,
            content = content
        )
    }
}

/**
 * The ten entry composables differ only in label, glyph, tint and fixed number. Playback is number
 * 0 and takes the theme's AccentColor, while the others use hard-coded ARGB colors with full
 * alpha.
 */
@Composable
private fun SettingsNavItemPlayback(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    // The modifier reads sectionIndex.value directly, so a click that writes 0 recomposes every
    // entry. The previous entry then drops its focus requester and this one attaches it.
    SettingsNavItem(
        label = stringResource(R.string.settings_section_playback), icon = "P",
        iconTint = AccentColor, selected = readIntValue(sectionIndex) == 0,
        modifier = if (sectionIndex.value == 0) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 0 }
    )
}

@Composable
private fun SettingsNavItemAudio(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = stringResource(R.string.settings_section_audio), icon = ">",
        iconTint = Color(0xFF9E8FFF),
        selected = readIntValue(sectionIndex) == 1,
        modifier = if (sectionIndex.value == 1) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 1 }
    )
}

@Composable
private fun SettingsNavItemVideo(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = stringResource(R.string.settings_section_video), icon = "#",
        iconTint = Color(0xFF26A69A),
        selected = readIntValue(sectionIndex) == 2,
        modifier = if (sectionIndex.value == 2) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 2 }
    )
}

@Composable
private fun SettingsNavItemSubtitles(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = stringResource(R.string.settings_section_subtitles), icon = "L",
        iconTint = Color(0xFFFFB74D),
        selected = readIntValue(sectionIndex) == 3,
        modifier = if (sectionIndex.value == 3) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 3 }
    )
}

@Composable
private fun SettingsNavItemGuide(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = stringResource(R.string.settings_section_guide), icon = "R",
        iconTint = Color(0xFFEF5350),
        selected = readIntValue(sectionIndex) == 4,
        modifier = if (sectionIndex.value == 4) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 4 }
    )
}

@Composable
private fun SettingsNavItemRecording(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = stringResource(R.string.settings_section_recording), icon = "B",
        iconTint = Color(0xFF42A5F5),
        selected = readIntValue(sectionIndex) == 5,
        modifier = if (sectionIndex.value == 5) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 5 }
    )
}

/**
 * This label, like "VPN" and "Sports" below, is a literal string rather than a string resource, so
 * it does not change with the device locale.
 */
@Composable
private fun SettingsNavItemEpgSources(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = "EPG Sources", icon = "E",
        iconTint = Color(0xFF66BB6A),
        selected = readIntValue(sectionIndex) == 6,
        modifier = if (sectionIndex.value == 6) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 6 }
    )
}

@Composable
private fun SettingsNavItemParental(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = stringResource(R.string.settings_section_parental), icon = "i",
        iconTint = Color(0xFF78909C),
        selected = readIntValue(sectionIndex) == 7,
        modifier = if (sectionIndex.value == 7) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 7 }
    )
}

@Composable
private fun SettingsNavItemVpn(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = "VPN", icon = "V",
        iconTint = Color(0xFF4CAF50),
        selected = readIntValue(sectionIndex) == 8,
        modifier = if (sectionIndex.value == 8) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 8 }
    )
}

/**
 * Number 9 is the last entry. SettingsNavItemAt also renders this entry for any position it does
 * not match.
 */
@Composable
private fun SettingsNavItemSports(focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    SettingsNavItem(
        label = "Sports", icon = "🏈",
        iconTint = Color(0xFFFF8A3D),
        selected = readIntValue(sectionIndex) == 9,
        modifier = if (sectionIndex.value == 9) Modifier.focusRequester(focusRequester) else Modifier,
        onClick = { sectionIndex.value = 9 }
    )
}

// settingsR2: the nav entry at its place in the list (0 Playback ... 9 Sports), for the compiled form of the list's
// ten `item { }` lambdas above (the given SettingsActionDispatcher2, through SettingsScreenContent's composeXItem).
@Composable
internal fun SettingsNavItemAt(index: Int, focusRequester: FocusRequester, sectionIndex: MutableState<Int>) {
    // Positions 0 to 8 map one to one onto the entries. Any other value, for example 9, 10 or -1,
    // reaches the else branch and renders Sports, so an out-of-range position shows another Sports
    // entry instead of failing.
    when (index) {
        0 -> SettingsNavItemPlayback(focusRequester, sectionIndex)
        1 -> SettingsNavItemAudio(focusRequester, sectionIndex)
        2 -> SettingsNavItemVideo(focusRequester, sectionIndex)
        3 -> SettingsNavItemSubtitles(focusRequester, sectionIndex)
        4 -> SettingsNavItemGuide(focusRequester, sectionIndex)
        5 -> SettingsNavItemRecording(focusRequester, sectionIndex)
        6 -> SettingsNavItemEpgSources(focusRequester, sectionIndex)
        7 -> SettingsNavItemParental(focusRequester, sectionIndex)
        8 -> SettingsNavItemVpn(focusRequester, sectionIndex)
        else -> SettingsNavItemSports(focusRequester, sectionIndex)
    }
}
