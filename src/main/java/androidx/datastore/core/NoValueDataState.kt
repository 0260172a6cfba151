package androidx.datastore.core

/**
 * A DataStore state that holds no value (FlowTransformCollector's mode 27 names it beside
 * UnInitialized and Final). The served datastore-core has no such state, so no state is one.
 */
interface NoValueDataState
