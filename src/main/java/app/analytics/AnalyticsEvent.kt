package app.analytics

/**
 * One usage event: its [name], a numeric [value] and optional [meta] properties, as AnalyticsClient.buildPayload
 * writes them. The two secondary orders are the ones UsageEvent and the singleton events call.
 */
open class AnalyticsEvent(val name: String, val value: Int = 1, val meta: Map<String, Any?> = emptyMap()) {
    constructor(name: String, meta: Map<String, Any?>?, value: Int) : this(name, value, meta ?: emptyMap())
}
