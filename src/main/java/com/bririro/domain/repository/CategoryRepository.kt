package com.bririro.domain.repository

import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow

/** The categories of a provider, by content type. */
interface CategoryRepository {
    fun getCategories(providerId: Long, type: ContentType = ContentType.LIVE): Flow<List<Category>>

    fun observeCategories(providerId: Long, type: ContentType): Flow<List<Category>> = getCategories(providerId, type)

    /** Every category of the provider, whatever its type. */
    fun getCategoriesFlowFor(providerId: Long): Flow<List<Category>>

    /** The categories with their protection state as stored. */
    fun observeCategoryStates(providerId: Long, type: ContentType): Flow<List<Category>>

    fun observeCategoryStates(providerIds: List<Long>, type: ContentType): Flow<List<Category>>

    fun observeCategoryNames(): Flow<List<String>>

    fun search(providerId: Long, query: String, type: ContentType?): Flow<List<Category>>

    suspend fun updateCategory(providerId: Long, categoryId: Long, type: ContentType, isUserProtected: Boolean)

    /** Creates a user category; false when it could not be created. */
    suspend fun createCategory(name: String): Boolean
}
