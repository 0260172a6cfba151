@file:Suppress("UNCHECKED_CAST")
package app.data.query

import androidx.room.EntityInsertAdapter

/** The channel-to-EPG mapping DAO under the name app.ui.player.DispatchLambda's kinds 22 and 23 give it. */
typealias ChannelEpgMappingQuery = GuideDaoImpl

// Each DAO's insert adapter under the name DispatchLambda's transaction bodies (kinds 22-29) read; they hand it
// rows as Any, as the compiled lambdas did.
val GuideDaoImpl.store: EntityInsertAdapter<Any> get() = __insertAdapterOfChannelEpgMappingEntity as EntityInsertAdapter<Any>
val ChannelPreferenceDaoImpl.store: EntityInsertAdapter<Any> get() = __insertAdapter as EntityInsertAdapter<Any>
val PlaybackHistorySync.store: EntityInsertAdapter<Any> get() = helper as EntityInsertAdapter<Any>
val ExternalIdSync.store: SqlArgBuffer get() = cache
val WatchHistorySync.store: SqlArgBuffer get() = cache
val EpisodeDao2.store: SqlArgBuffer get() = (this as WatchHistorySync).cache
