/*
 * Suspend block that fetches a provider's VOD category list. It builds the request URL from the
 * provider's server URL, username and password with the get_vod_categories action. It then runs a
 * FetchCategoriesSuspend on Dispatchers.IO through withContext. invoke copies the lambda through
 * create and starts it in state 0. A resume in state 1 returns the fetched categories.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.sync

import com.bririro.data.remote.xtream.FetchCategoriesSuspend
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class VodCategoriesLambda(
    val client: CatalogSource,
    val provider: Provider,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return VodCategoriesLambda(client, provider, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as VodCategoriesLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> outcome.throwOnFailure()
            1 -> {
                outcome.throwOnFailure()
                return outcome.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // client.api is cast to XtreamApiClient below, so any other api type fails with
        // ClassCastException.
        val api = client.api
        val urlBuilder = XtreamUrlBuilder
        val url = urlBuilder.buildUrl(provider.serverUrl, provider.username, provider.password, "get_vod_categories")
        // Set before withContext so that, if the fetch suspends, the resume goes to state 1 and
        // returns the delivered value instead of fetching again.
        this.label = 1
        val profile = XtreamProfile.STANDARD
        val scheduler = kotlinx.coroutines.Dispatchers.Default
        // The fetch runs through kotlinx.coroutines.withContext with this as continuation; its direct result or the
        // suspended marker is returned as is.
        val categories =
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, FetchCategoriesSuspend(api as XtreamApiClient, url, profile, null), this)
        if (categories === suspended) {
            return suspended
        }
        return categories
    }
}
