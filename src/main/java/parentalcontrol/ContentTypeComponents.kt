@file:JvmName("ContentTypeComponents")

package parentalcontrol

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.R

// The parental control's content-type parts under the names their compiled lambdas call.

/** The heading of the parental control's filters (the compiled restart lambda RosterActionLambda, kind 2). */
@Composable
fun contentTypeHeader() {
    Text(
        stringResource(R.string.parental_filters),
        color = AppColors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/** A content-type tab's label in its surface: brighter while [selected] or [focused] (the compiled F1ContentLambda, kind 2). */
@Composable
fun contentTypeRow(selected: Boolean, focused: Boolean, label: String, scope: BoxScope): Unit? {
    Text(
        label,
        color = if (selected || focused) AppColors.textPrimary else AppColors.textSecondary,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
    )
    return Unit
}

/** A content-type tab: its label ([contentTypeRow]) in a clickable surface; OK runs [onClick] (the compiled TabSwitchLambda, kind 2). */
@Composable
fun contentTypeTab(label: String, selected: Boolean, focused: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AppColors.Azure else AppColors.Graphite,
            focusedContainerColor = AppColors.Cobalt,
        ),
    ) {
        contentTypeRow(selected, focused, label, this)
    }
}
