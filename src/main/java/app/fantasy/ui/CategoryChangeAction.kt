@file:JvmName("CategoryChangeAction")

package app.fantasy.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.ActiveLiveSourceOption

/**
 * A live source's entry content in its box, as the compiled card lambda (CardContentLambda, kind 0) calls it: the
 * option's title over its subtitle, marked while [selected], brighter while [focused] holds true, dimmed when the
 * option is not available.
 */
@Composable
fun activeSourceContent(selected: Boolean, option: ActiveLiveSourceOption, focused: MutableState<Boolean>, scope: BoxScope): Unit? {
    Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
        Text(
            (if (selected) "\u2713 " else "") + option.title,
            color = when {
                !option.isAvailable -> AppColors.textSecondary
                focused.value -> AppColors.textStrong
                else -> AppColors.textPrimary
            },
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (option.subtitle.isNotBlank()) {
            Text(option.subtitle, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
    }
    return Unit
}
