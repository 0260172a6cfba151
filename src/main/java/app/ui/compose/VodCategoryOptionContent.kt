/*
 * Draws one VOD category option as a single row inside a box. The name comes first, then an
 * optional locked label, then an optional count. A private composable lays out the row. The public
 * class of the same name wraps it as a plain function of scope, composer and change flags, so it
 * can be passed on as content. Only the name, lock flag and count of the option are read here. Its
 * click handlers are not used in this file.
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
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import com.bririro.app.R

// ── Category option content ────────────────────────────────────────
@Composable
private fun androidx.compose.foundation.layout.BoxScope.VodCategoryOptionContent(option: VodCategoryOption) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsDividerSpacing.horizontal, vertical = SettingsDividerSpacing.vertical),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // The weight gives the name whatever width the trailing labels leave, so a long name is
        // cut to one line with an ellipsis instead of pushing the labels out of the row.
        Text(
            text = option.name,
            modifier = Modifier.weight(1f),
            color = AppColors.Amber,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The spacer and the locked label are drawn only together, so the label never touches the
        // name.
        if (option.isLocked) {
            Spacer(Modifier.size(SettingsDividerSpacing.spacer))
            Text(
                text = stringResource(R.string.favorite_status_locked),
                color = AppColors.Indigo,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Zero or negative counts hide both the spacer and the number. For example, count 0 shows
        // only the name, while count 12 adds "12" at the end.
        if (option.count > 0) {
            Spacer(Modifier.size(SettingsDividerSpacing.spacer))
            Text(
                text = option.count.toString(),
                color = AppColors.Ivory,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/** The option's content as the composable lambda CardListItemRenderer hands its surface. */
class VodCategoryOptionContent(private val option: VodCategoryOption) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Built once per instance and captures the option, so each call draws the same option.
     */
    private val content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = { this.VodCategoryOptionContent(option) }

    /**
     * The cast calls the composable receiver lambda with the receiver, composer and change flags
     * as plain arguments. The flags are forwarded unchanged, so recomposition skipping sees the
     * caller's values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        (content as (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit)(scope, composer, changed)
}
