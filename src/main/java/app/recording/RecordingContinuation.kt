@file:Suppress("EXPOSED_SUPER_CLASS", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.recording

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The resume frame type that the episodes DAO's progress reset (WatchHistorySync.clearWatchHistory: every episode's
 * watch progress taken again from the playback history) is called with; its caller's frame derives from it.
 */
abstract class RecordingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion)
