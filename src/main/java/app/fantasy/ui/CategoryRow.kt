/*
 * Renders a titled, horizontally scrolling row of generic items for a TV Compose screen. The
 * header takes one of two forms. With onClick, the section header sits above a pill-shaped
 * clickable Surface that holds the row's action content. Without onClick, the header is laid out
 * alone with the same padding. Below the header, a LazyRow grouped for focus traversal passes the
 * items, the optional item click callback, a non-null title function and the item composable to
 * appListItems.
 */
package app.fantasy.ui

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.compose.focus.mouseClickable
import app.compose.modifiers.composedRowModifier
import app.ui.components.AppSectionHeader
import app.ui.theme.FocusBorderStyle as ControlBorderStyle
import app.ui.theme.focusBorder as defaultControlBorder
import app.ui.theme.SettingsColors

@Composable
fun <T> CategoryRow(
    title: String,
    items: List<T>,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onItemClick: ((T) -> Unit)? = null,
    itemTitle: ((T) -> String)? = null,
    itemContent: @Composable (T) -> Unit,
) {
    // When itemTitle is null, a remembered function that returns an empty string takes its place,
    // so appListItems always receives a title function and that fallback keeps one instance across
    // recompositions.
    val safeItemTitle = itemTitle ?: remember { { _: T -> "" } }
    Column(
        modifier = modifier.fillMaxWidth().composedRowModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (onClick != null) {
            // The same interaction source goes to both focusable and mouseClickable, so focus and
            // pointer interactions on this Surface are reported through one source.
            val interactionSource = remember { MutableInteractionSource() }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 14.dp, end = 20.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AppSectionHeader(
                    title = title,
                )
                // RoundedCornerShape(999.dp) is far larger than half of this control's height, so
                // the corners clamp into a full pill; the focused border is given the identical
                // shape so its outline matches the surface.
                Surface(
                    onClick = onClick,
                    modifier = Modifier
                        .focusable(interactionSource = interactionSource)
                        .mouseClickable(
                            interactionSource = interactionSource,
                            onClick = onClick,
                        ),
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(999.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = SettingsColors.Container,
                        contentColor = SettingsColors.OnContainer,
                        focusedContainerColor = SettingsColors.FocusedContainer,
                        focusedContentColor = SettingsColors.OnFocusedContainer,
                    ),
                    border = ClickableSurfaceDefaults.border(
                        focusedBorder = defaultControlBorder(RoundedCornerShape(999.dp), ControlBorderStyle.Default),
                    ),
                ) {
                    CategoryRowActionContent()
                }
            }
        } else {
            // Padding matches the clickable branch exactly (20 start, 14 top, 20 end, 6 bottom),
            // so the title stays in the same position whether or not the action is shown.
            AppSectionHeader(
                title = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 14.dp,
                        end = 20.dp,
                        bottom = 6.dp,
                    ),
            )
        }

        // This one state is handed both to the LazyRow and to suppressParentVerticalScroll,
        // together with the item count, so they read the same scroll position.
        val listState = rememberLazyListState()

        // focusGroup groups the row's focusable items together for focus traversal.
        LazyRow(
            modifier = Modifier
                .focusGroup()
                .suppressParentVerticalScroll(listState, items.size),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = 20.dp,
                vertical = 10.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            appListItems(
                items = items,
                onItemClick = onItemClick,
                itemTitle = safeItemTitle,
                itemContent = itemContent,
            )
        }
    }
}
