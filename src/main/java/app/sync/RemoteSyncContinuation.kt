/*
 * Holds the saved locals of a suspended syncSeries call on ProviderSyncManager and resumes that
 * call.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import com.bririro.domain.model.SyncMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RemoteSyncContinuation(
    private val owner: ProviderSyncManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var provider: Provider? = null

    @JvmField
    var xtreamClient: XtreamApi? = null

    @JvmField
    var metadata: SyncMetadata? = null

    @JvmField
    var block: Function1<*, *>? = null

    @JvmField
    var firstList: List<*>? = null

    @JvmField
    var secondList: List<*>? = null

    @JvmField
    var ref1: Ref.ObjectRef<*>? = null

    @JvmField
    var ref2: Ref.ObjectRef<*>? = null

    @JvmField
    var ref3: Ref.ObjectRef<*>? = null

    @JvmField
    var ref4: Ref.ObjectRef<*>? = null

    @JvmField
    var result: Result<Any?>? = null

    /**
     * Holds the resume point of syncSeries; invokeSuspend sets its sign bit before re-entry.
     */
    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saved so that syncSeries can read the outcome of the step it suspended on.
        this.result = result
        // Sign bit marks a resumed call so syncSeries restores its saved state.
        state = state or Int.MIN_VALUE
        // Re-enters syncSeries with null arguments and passes this object, whose fields and result
        // carry the saved call.
        return owner.syncSeries(null, null, null, null, this)
    }
}
