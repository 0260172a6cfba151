/*
 * Draws one row of the category list: the category name on the left, cut to one line, and at most
 * one trailing label on the right. CategoryItemContent wraps that row as a function of a BoxScope,
 * a Composer and an Int, so it can be passed where surface content is expected, and feeds its
 * construction-time values into CategoryItemRow on every invoke.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing
import com.bririro.app.R
import com.bririro.domain.model.Category
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Selection changes only the name's color; the trailing label looks the same either way.
 */
@Composable
private fun CategoryItemRow(
    category: Category,
    selected: Boolean,
    useAlternateLabel: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsDividerSpacing.rowHorizontalPadding, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the name all the width the trailing label leaves free, so a long name is
        // cut with an ellipsis instead of pushing the label off the row.
        Text(
            text = category.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = if (selected) SettingsColors.selectedText else SettingsColors.primaryText,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        // The first matching branch wins, so the alternate label beats the count. With count 12
        // and no alternate label, the row shows "12". With count 0 and no alternate label, nothing
        // follows the name.
        when {
            useAlternateLabel -> Text(
                text = stringResource(id = R.string.epg_all_title_short),
                color = SettingsColors.secondaryText,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(start = SettingsDividerSpacing.labelStartPadding)
            )

            category.count > 0 -> Text(
                text = category.count.toString(),
                color = SettingsColors.secondaryText,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }
}

/** [CategoryItemRow] as the compiled category cell (CategoryItem) hands it to its surface: the surface's content. */
class CategoryItemContent(
    private val category: Category,
    private val selected: Boolean,
    private val useAlternateLabel: Boolean,
) : Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The row is built only from the values captured at construction, so a different category
        // or selection state needs a new instance.
        app.compose.composeIn(composer) { CategoryItemRow(category, selected, useAlternateLabel) }
    }
}
