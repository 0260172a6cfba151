/*
 * Extension functions that pick which flow a collector forwards with emitAll, based on their
 * arguments. A value that is already known is wrapped in FlowDelegate kind 8 and emitted once.
 * Otherwise a live source is forwarded: repository items, a settings preference, a channels-table
 * query or a series refresher. emitChannelState works differently: when a state is present, it
 * runs a ChannelStateAction inside coroutineScope. Each function suspends until the flow or scope
 * it starts has completed.
 */
package app.command

import app.channels.ChannelDbAction
import app.channels.ChannelStateAction
import app.channels.ChannelStateSource
import app.coroutine.flows.ChannelListState
import app.data.query.ChannelEpgMappingDao2
import app.data.query.CombinedFlow
import app.data.query.QueryFlows
import app.di.RepositoryHolder
import com.bririro.domain.repository.ChannelRepository
import app.library.browse.LibraryBrowseRepository
import app.library.browse.SeriesCategoryRefresher
import app.library.browse.SeriesRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences.Key
import app.util.CategoryFilterHelper
import com.bririro.domain.model.LiveChannelGroupingMode
import app.settings.ContentSettingsRepository
import app.settings.FlowMapperU
import app.settings.SettingsStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll

// Suspend lambdas that pick the flow each collector re-emits.

internal suspend fun FlowCollector<Any?>.emitMovieGroups(holder: RepositoryHolder, longArg: Long, value: Collection<Any?>) {
    // A non-empty collection is emitted once as a list of 12-item chunks; for example, 30 items
    // become chunks of 12, 12 and 6.
    val flow: FlowDelegate = if (value.isNotEmpty()) {
        FlowDelegate(8, value.chunked(12))
    } else {
        // Empty input falls back to the repository's observed items, tagged kind 0 so FlowDelegate
        // collects them as a FlowCollectorAdapter; holder.repository must be a
        // LibraryBrowseRepository or the cast throws.
        FlowDelegate(0, (holder.repository as LibraryBrowseRepository).observeItems(12, longArg))
    }
    emitAll(flow)
}

internal suspend fun ChannelStateSource.emitChannelState(source: ChannelDbAction.Source, longArg: Long, state: ChannelListState?) {
    // A null state does nothing and returns at once.
    if (state != null) {
        coroutineScope(ChannelStateAction(this, source, longArg, state, null))
    }
}

internal suspend fun FlowCollector<Any?>.emitAspectRatio(longArg: Long, value: String?, owner: ContentSettingsRepository) {
    // A known value is emitted once; otherwise the preference named after the id is read, so id 7
    // uses the key built from aspect_ratio_7.
    val flow: Flow<Any?> = if (value != null) {
        FlowDelegate(8, value)
    } else {
        val key: Key = CategoryFilterHelper.preferenceKey("aspect_ratio_" + longArg)
        val source = SettingsStore.getDataStore2(owner.context).data
        FlowMapperU(source, key, 0)
    }
    emitAll(flow)
}

internal suspend fun FlowCollector<Any?>.emitGroupedChannels(mode: LiveChannelGroupingMode, longArg: Long, service: ChannelRepository) {
    val dao = service.dao as ChannelEpgMappingDao2
    val tables = arrayOf("channels")
    // Both branches query the channels table of the same database; the only difference is the code
    // passed to ChannelDbAction, 19 for GROUPED and 11 for every other mode.
    val flow: CombinedFlow = if (mode == LiveChannelGroupingMode.GROUPED) {
        QueryFlows.observe(dao.database, tables, ChannelDbAction(longArg, 19))
    } else {
        QueryFlows.observe(dao.database, tables, ChannelDbAction(longArg, 11))
    }
    emitAll(flow)
}

internal suspend fun FlowCollector<Any?>.emitSeriesForProvider(active: Pair<*, *>, longArg: Long, series: SeriesRepository) {
    // active must hold a List first and a Number second, or these casts throw.
    val ids = active.first as List<*>
    val count = (active.second as Number).toInt()
    // With no ids, one empty list is emitted and the refresher never starts.
    val flow: Flow<Any?> = if (ids.isEmpty()) {
        FlowDelegate(8, emptyList<Any?>())
    } else {
        channelFlow(SeriesCategoryRefresher(series, longArg, ids, count, null))
    }
    emitAll(flow)
}
