@file:Suppress("EXPOSED_SUPER_CLASS")
package app.library.browse

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The resume frame type that the EPG sources DAO's header record (ExternalIdSync.recordExternalId: a source's ETag
 * and Last-Modified stored) is called with; its caller's frame derives from it.
 */
abstract class PlayerStateListener(completion: Continuation<Any?>?) : ContinuationImpl(completion)
