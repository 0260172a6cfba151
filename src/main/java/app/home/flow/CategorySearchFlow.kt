/*
 * Turns a search query into a stream of program lists for one category. A blank query streams the
 * category's programs for the view model's selected channel, a one-character query gives an empty
 * list, and longer queries stream repository search results capped by the view model's search
 * limit. Both streaming branches use transformLatest, so when a new channel id or limit arrives,
 * the running repository collection is cancelled and the new one replaces it. handlePress, apart
 * from the search, keeps a shared press state set to the touch offset while a press is held.
 */
package app.home.flow

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.library.browse.ContentRepository2

class CategorySearchFlow(private val model: HomeViewModel, private val category: Category, private val id: Long) {
        fun search(query: String): Flow<List<Any>> {
            // Trimming comes before the length check, so surrounding spaces don't count: " a "
            // becomes "a" and falls into the two-character minimum.
            val trimmed = query.trim()
            return when {
                trimmed.isBlank() -> model.selectedChannelId.transformLatest<Int, List<Any>> { channelId -> loadPrograms(this, channelId) }
                // Queries shorter than two characters yield no results.
                trimmed.length < 2 -> flowOf(emptyList())
                else -> model.searchLimit.transformLatest<Int, List<Any>> { limit -> searchPrograms(this, limit, trimmed) }
            }
        }

        suspend fun loadPrograms(collector: FlowCollector<List<Any>>, channelId: Int) {
            // The cast expects the view model's repository to be a ContentRepository2; any other
            // type throws ClassCastException here.
            val repository = model.contentRepository as ContentRepository2
            val programs = repository.observePrograms(channelId, id, category.id)
            collector.emitAll(programs)
        }

        private suspend fun searchPrograms(collector: FlowCollector<List<Any>>, limit: Int, query: String) {
            val repository = model.contentRepository as ContentRepository2
            collector.emitAll(repository.searchPrograms(query, limit, id, category.id))
        }

        suspend fun handlePress(
            pressScope: PressGestureScope,
            offset: Offset,
            scope: CoroutineScope,
            pressState: MutableState<Any?>,
            target: androidx.compose.foundation.interaction.MutableInteractionSource,
        ) {
            // The offset is written before the wait, so observers of pressState see the press for
            // as long as it is held.
            scope.launch { pressState.value = offset }
            // tryAwaitRelease returns true when the pointer lifts and false when the gesture is
            // cancelled.
            val released = pressScope.tryAwaitRelease()
            scope.launch { if (released) pressState.value = null }
        }
    }
