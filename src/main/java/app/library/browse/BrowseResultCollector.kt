package app.library.browse

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector the given library browse jobs (LibraryBrowseJob, PlaybackHistoryJob, LibraryBrowseFlow: codes 15,
 * 16, 19) put between the filtered page and their collector: the load-and-hand-on collector under their name.
 */
@Suppress("UNCHECKED_CAST")
class BrowseResultCollector(downstream: FlowCollector<*>, kind: Int) :
    LoadCompletionHandler(downstream as FlowCollector<Any?>, kind)
