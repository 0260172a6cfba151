/*
 * Builds the movie screen's UI state from a chain of flows. The active provider's id selects five
 * flows, and `combine` folds their latest values into a `SelectedMovieCategoryRequest`. That
 * request selects the provider's movie flow, and each movie list goes through
 * `prepareMoviesUiState`. Both steps use `flatMapLatest`, so a newer provider or request cancels
 * the work still running for the older one. Each prepared state replaces `_uiState` but keeps six
 * fields from the current state: focused-hero flag, search query, filter, sort, selected movie and
 * focused movie id.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.CustomCategoryType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Suspends until the collected flows complete or an exception ends the collection.
 */
suspend fun loadMovies(viewModel: MoviesViewModel) {
        // `combine` builds no request until all five flows have emitted at least once. After that,
        // any single emission produces a new request. `allFavorites` and `customCategories`
        // receive the same group list, and `categoryHint` is always null here.
        try {
            // `mapNotNull` drops a null provider, a null id and any id of 0 or below. For example,
            // switching to a provider with id 0 emits nothing, so the previous provider's pipeline
            // keeps running.
            viewModel.providerRepository.activeProviderFlow()
                .mapNotNull { provider ->
                    provider?.id
                        ?.takeIf { providerId -> providerId > 0L }
                }
                .flatMapLatest { providerId ->
                    combine(
                        viewModel.selectionStore.selectedMovieCategoryId(providerId),
                        viewModel.selectedMovieBrowseState,
                        viewModel.customCategoryRepository.getGroups(CustomCategoryType.MOVIE),
                        viewModel.categoryRepository.getCategories(providerId, type = ContentType.MOVIE),
                        viewModel.hiddenCategoryRepository.getHiddenCategoryIds(providerId, ContentType.MOVIE)
                    ) { categoryId, browseState, customCategories, providerCategories, hiddenCategoryIds ->
                        SelectedMovieCategoryRequest(
                            providerId = providerId,
                            selectedCategory = categoryId,
                            loadLimit = browseState.loadLimit,
                            query = browseState.query,
                            filterType = browseState.filterType,
                            sortBy = browseState.sortBy,
                            allFavorites = customCategories,
                            customCategories = customCategories,
                            providerCategories = providerCategories,
                            hiddenCategoryIds = hiddenCategoryIds
                        )
                    }
                }
                .flatMapLatest { request ->
                    viewModel.moviesRepository.getMovies(request.providerId)
                        .transformLatest { movies ->
                            emit(
                                prepareMoviesUiState(
                                    movies = movies,
                                    selectedCategory = request.selectedCategory,
                                    categoryHint = null,
                                    customCategories = request.customCategories,
                                    providerCategories = request.providerCategories,
                                    query = request.query,
                                    filterType = request.filterType,
                                    sortBy = request.sortBy
                                )
                            )
                        }
                }
                .collect { preparedState ->
                    viewModel._uiState.update { currentState ->
                        preparedState.copy(
                            isFocusedHeroEnabled = currentState.isFocusedHeroEnabled,
                            searchQuery = currentState.searchQuery,
                            filterType = currentState.filterType,
                            sortBy = currentState.sortBy,
                            selectedMovie = currentState.selectedMovie,
                            focusedMovieId = currentState.focusedMovieId
                        )
                    }
                }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine can still be cancelled.
            // `CancellationException` is an `Exception`, so the next branch would otherwise catch
            // it and show it as a load error.
            throw e
        } catch (e: Exception) {
            // Only `errorMessage` changes, and the fallback text is used when the exception has no
            // message. Collection has ended at this point, so no further movie updates arrive.
            viewModel._uiState.update { it.copy(errorMessage = e.message ?: "Failed to load movies") }
        }
    }
