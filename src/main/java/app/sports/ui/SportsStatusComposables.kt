package app.sports.ui

import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors

/** The sports screen's status line (a load's state or error) under the name app/ui/sync/DispatchFunction2 calls (arity 10). */
object SportsStatusComposables {
    @JvmStatic
    @Composable
    fun statusLabel(text: String) {
        Text(text, color = AppColors.textMuted, style = MaterialTheme.typography.bodyMedium)
    }
}
