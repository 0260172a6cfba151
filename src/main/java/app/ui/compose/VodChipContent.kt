/*
 * Draws one VOD chip as a single row inside a box: its name, an optional locked label and an
 * optional count. Unlike the category option row, the name colour shows whether the chip is
 * selected, and the side padding is a fixed 14 dp. A private composable does the layout. The
 * public class wraps it as a plain function of scope, composer and change flags, which forwards
 * every call to that composable.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import com.bririro.app.R

// ── Chip content ───────────────────────────────────────────────────
@Composable
private fun androidx.compose.foundation.layout.BoxScope.VodChipContent(chip: CategoryInfo) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = SettingsDividerSpacing.vertical),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // The name fills the width left after the trailing labels and is cut to one line with an
        // ellipsis. A selected chip shows it in coral, any other chip in amber.
        Text(
            text = chip.name,
            modifier = Modifier.weight(1f),
            color = if (chip.isSelected) AppColors.Coral else AppColors.Amber,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        // The locked label only appears with its own leading spacer, so it stays apart from the
        // name.
        if (chip.isLocked) {
            Spacer(Modifier.size(SettingsDividerSpacing.spacer))
            Text(
                text = stringResource(R.string.favorite_status_locked),
                color = AppColors.Coral,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The count shows only when above zero. Its spacer is sized from the vertical divider
        // spacing, not the spacer value used before the locked label.
        if (chip.count > 0) {
            Spacer(Modifier.size(SettingsDividerSpacing.vertical))
            Text(
                text = chip.count.toString(),
                color = AppColors.Mint,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The chip's content as the composable lambda ItemRowRenderer hands its surface. */
class VodChipContent(private val chip: CategoryInfo) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Created once per instance with the chip captured, so every call redraws that chip.
     */
    private val content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = { this.VodChipContent(chip) }

    /**
     * The composable receiver lambda is invoked as a function of receiver, composer and change
     * flags. The flags pass through unchanged so recomposition can skip when the inputs are
     * stable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        (content as (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit)(scope, composer, changed)
}
