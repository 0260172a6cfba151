package app.home.flow

import app.library.browse.CategoryRepositoryImpl
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result
import kotlinx.coroutines.CancellationException

/**
 * Locks [categoryId] of [providerId] behind the PIN (its user protection), or unlocks it, as
 * CategoryLockToggle asks; a failed write comes back as an error.
 */
suspend fun CategoryRepositoryImpl.setCategoryLocked(providerId: Long, categoryId: Long, type: ContentType, locked: Boolean): Result<Unit> =
    try {
        updateCategory(providerId, categoryId, type, locked)
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e.message ?: "Failed to update category lock", e)
    }
