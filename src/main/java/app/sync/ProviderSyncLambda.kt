/*
 * Runs one provider's sync as a resumable suspend function. invoke makes a fresh copy tied to the
 * given continuation and starts it. That copy calls runForProvider on the sync manager's store,
 * passing the provider's id, a new ProviderSyncBlock and itself as the continuation. The label
 * field records whether that call has started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.sync

import com.bririro.domain.model.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProviderSyncLambda(
        val syncManager: LiveCatalogSource,
        val provider: com.bririro.domain.model.Provider,
        b: Continuation<Any?>?,
) :
        SuspendLambda(1, b), Function1<Continuation<Unit>, Any?> {
        var label = 0

        override fun create(completion: Continuation<*>): Continuation<Unit> =
                ProviderSyncLambda(syncManager, provider, completion as Continuation<Any?>) as Continuation<Unit>

        override fun invoke(p1: Continuation<Unit>): Any? =
                (create(p1) as ProviderSyncLambda).invokeSuspend(Result.success(Unit))

        override fun invokeSuspend(arg:
                                                                               Result<Any?>): Any? {
                when(label) {
                        0 -> {
                                // A first run fails at once if it is started with a failed result.
                                arg.throwOnFailure()
                        }
                        1 -> {
                                arg.throwOnFailure()
                                return arg.value
                        }
                        else ->
                                throw IllegalStateException(
                                        "call to 'resume' before 'invoke' with coroutine"
                                )
                }

                // label is set before the call so that, if runForProvider suspends, the later
                // resume takes branch 1 and returns the value it is resumed with; any label above
                // 1 throws.
                label = 1
                return run {
                    syncManager.store
                        .runForProvider(
                                provider.id,
                                ProviderSyncBlock(
                                        syncManager,
                                        provider,
                                        null
                                ),
                                this@ProviderSyncLambda
                        )
                }.let { if(it ==
                                COROUTINE_SUSPENDED) {
                        // Both branches return the value as is, so a COROUTINE_SUSPENDED marker
                        // reaches the caller unchanged.
                        return@let it}
                        else it
                }
        }
}
