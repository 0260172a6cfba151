package app.coroutine.flows

import kotlinx.coroutines.flow.Flow

/** Holds the flow that a StateNodeElement's node follows (written from StateNodeElement). */
class FlowHolder(val flow: Flow<Any?>)
