package app.ui.compose

// ── Action chip ────────────────────────────────────────────────────
data class VodActionChip(
    val key: String,
    val label: String,
    val detail: String?,
    val onClick: () -> Unit,
)
