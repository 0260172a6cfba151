package app.home.flow

import app.futures.CategoryListFactory
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.repository.FavoriteRepository

/** A favourites category's entries, under the name the series panel calls ([CategoryListFactory.loadCategoryItems]). */
suspend fun loadCategoryContent(
    providerId: Long,
    category: Category,
    type: ContentType,
    favorites: FavoriteRepository,
    step: suspend (List<Favorite>) -> List<Favorite>,
    fallback: (Throwable) -> List<Favorite>,
): List<Favorite> = CategoryListFactory.loadCategoryItems(providerId, category, type, favorites, step, fallback)
