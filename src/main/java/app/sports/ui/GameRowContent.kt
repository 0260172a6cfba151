/*
 * Renders the items of the sports tab row by driving the Composer directly. GameRowContent is the
 * item function a lazy list calls with an index. It works out whether the scope or index changed
 * and skips when nothing did. Otherwise it builds remembered click callbacks and passes them to
 * SportsTabChip, which runs a composable chip lambda against the same composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.AppCorners

/**
 * Lazy-list item content for one sports tab; the selected tab gets the focus requester.
 */
class GameRowContent(
    val items: List<SportsTab>,
    val selected: SportsTab,
    val focusRequester: FocusRequester?,
    val onClick: (SportsTab) -> Unit,
    val onLongClick: (SportsTab) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Each parameter has two bits in changed (scope 0x6, index 0x30); when a pair is zero the
        // composer is asked, and 0x4/0x20 (changed) or 0x2/0x10 (same) is ORed in.
        var masked = changed
        if ((changed and 0x6) == 0) {
            masked = masked or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        if ((changed and 0x30) == 0) {
            masked = masked or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // The body is skipped only when masked and 0x93 equals 0x92, which needs the caller's 0x80
        // bit as well as 0x10 and 0x2; for masked = 0x12 the test gives 0x12, so the body runs.
        if (composer.shouldExecute((masked and 0x93) != 0x92, masked and 0x1)) {
            // index must be below items.size, or the list lookup throws.
            val item = items[index]
            // Must be paired with endReplaceGroup on this same path, or the composer's group
            // structure is left unbalanced.
            composer.startReplaceGroup(-736299632)
            // The selected tab is matched by id, not by object identity.
            val focused = item.id == selected.id
            var itemModifier: Modifier = Modifier
            // Only the selected chip gets the requester, so requesting focus on it moves focus to
            // that tab.
            if (focused && focusRequester != null) {
                itemModifier = itemModifier.focusRequester(focusRequester)
            }
            // Click handlers are remembered per (callback, item) pair.
            val clickChanged = composer.changed(onClick) or composer.changedInstance(item)
            // Remembered slots are read in call order, so the click and long-click reads must stay
            // in this sequence.
            var clickAction = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, as on first
            // composition.
            if (clickChanged || clickAction === Composer.Empty) {
                clickAction = { onClick(item) }
                composer.updateRememberedValue(clickAction)
            }
            val longClickChanged = composer.changed(onLongClick) or composer.changedInstance(item)
            var longClickAction = composer.rememberedValue()
            if (longClickChanged || longClickAction === Composer.Empty) {
                longClickAction = { onLongClick(item) }
                composer.updateRememberedValue(longClickAction)
            }
            @Suppress("UNCHECKED_CAST")
            SportsTabChip(
                item.label,
                focused,
                clickAction as () -> Unit,
                itemModifier,
                longClickAction as () -> Unit,
                item is FantasyTab,
                composer,
            )
            composer.endReplaceGroup()
        } else {
            // Keeps the output from the previous composition when nothing has changed.
            composer.skipToGroupEnd()
        }
    }
}

/**
 * One chip of the sports tab row, drawn into [composer] by [GameRowContent] (the selected tab's
 * chip is tinted; the fantasy tab's label is amber).
 */
fun SportsTabChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: () -> Unit,
    isFantasy: Boolean,
    composer: Composer,
) {
    val chip: @Composable () -> Unit = {
        Surface(
            onClick = onClick,
            onLongClick = onLongClick,
            modifier = modifier,
            shape = ClickableSurfaceDefaults.shape(AppCorners.CornerFull),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = if (selected) AppColors.Highlight else AppColors.Graphite,
                focusedContainerColor = AppColors.Shadow,
            ),
        ) {
            Text(
                text = label,
                color = if (isFantasy) AppColors.Coral else if (selected) AppColors.Snow else AppColors.Mint,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            )
        }
    }
    // The composable lambda is called as a plain (Composer, Int) function with changed = 0, so
    // none of its inputs are marked as unchanged.
    @Suppress("UNCHECKED_CAST")
    (chip as (Composer, Int) -> Unit)(composer, 0)
}
