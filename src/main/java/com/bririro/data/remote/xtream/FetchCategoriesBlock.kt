package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block of a category fetch that runs in another context (app/sync's VodCategoriesLambda hands it to
 * withContext): the category list at [url], fetched through [api] with [profile].
 */
@Suppress("UNUSED_PARAMETER")
class FetchCategoriesSuspend(
    private val api: XtreamApiClient,
    private val url: String,
    private val profile: XtreamProfile,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<XtreamCategory> {
    override suspend fun invoke(scope: CoroutineScope): List<XtreamCategory> = api.fetchCategories(url, profile)
}
