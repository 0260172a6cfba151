/*
 * Renders one numbered channel row of a category list: an optional leading options label, then a
 * one-line channel title. The title's colour shows the options mode and the focus state. The
 * caller owns the focus flag as a MutableState, so reading its value here makes the row recompose
 * when focus changes.
 */
package app.home.flow

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

import com.bririro.app.R
import com.bririro.domain.model.Channel

import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import app.ui.theme.Dimens
import app.ui.theme.SettingsColors

@Composable
fun CategoryItemContent(
    it: Boolean,
    index: Int,
    channel: Channel,
    focused: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier
            .padding(Dimens.itemPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (it) {
            Text(
                modifier = Modifier.padding(
                    end = Dimens.itemSpacing,
                ),
                text = stringResource(R.string.category_options),
                color = androidx.compose.ui.graphics.Color.White
            )
        }

        // The title shows index + 1, so index 0 appears as item 1. Weight 1f with fill gives it
        // all the width left after the label. Ellipsis with maxLines 1 cuts a long name instead of
        // wrapping it.
        Text(
            modifier = Modifier
                .weight(
                    weight = 1f,
                    fill = true
                ),
            text = stringResource(
                R.string.category_item,
                index + 1,
                channel.name
            ),
            color = if (it) {
                // Options mode overrides the focus colours, so the title stays white whether or
                // not the row is focused.
                androidx.compose.ui.graphics.Color.White
            } else if (focused.value) {
                SettingsColors.FOCUSED
            } else {
                SettingsColors.UNFOCUSED
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
