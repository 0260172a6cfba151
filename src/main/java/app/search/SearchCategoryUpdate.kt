/*
 * Updates one category of a provider through the repository, passing the negation of adultAllowed
 * as the last argument, so allowing adult content sends false.
 */
package app.search

import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.ContentType as DomainContentType

class SearchCategoryUpdate(
    private val viewModel: SearchViewModel,
    private val providerId: Long,
    private val categoryId: Long,
    private val contentType: DomainContentType,
    private val adultAllowed: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.categoryRepository.updateCategory(providerId, categoryId, contentType, !adultAllowed)
    }
}
