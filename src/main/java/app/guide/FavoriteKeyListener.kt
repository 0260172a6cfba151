package app.guide

import androidx.compose.foundation.lazy.LazyListScope

// Calls onChanged when whether the key is "favorites" differs from isFavorites
internal fun favoriteKeyListener(isFavorites: Boolean, onChanged: () -> Unit): (String) -> Unit = { key ->
    if ((key == "favorites") != isFavorites) {
        // For example, key "favorites" while isFavorites is false, or any other key while it is
        // true.
        onChanged()
    }
}

internal fun favoriteRowContent(isFavorites: Boolean, onClick: () -> Unit): LazyListScope.() -> Unit = {
    item {
        FavoritesChip(isFavorites, onClick)
    }
}
