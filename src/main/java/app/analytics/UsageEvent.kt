/*
 * Extends AnalyticsEvent with fixed-name constructors for feature use and channel watch starts,
 * both passing value 2. Two generic constructors pass name, value and meta straight through in
 * either argument order.
 */
package app.analytics


class UsageEvent : AnalyticsEvent {
    constructor(feature: String) : super("feature_used", mapOf("feature" to feature), 2)

    constructor(channelId: String, channelName: String, server: String?) : super(
        "channel_watch_started",
        mapOf("channel_id" to channelId, "channel" to channelName, "server" to server),
        2,
    )

    constructor(name: String, value: Int, meta: Map<String, Any?>) : super(name, value, meta)

    constructor(name: String, meta: Map<String, Any?>, value: Int) : super(name, meta, value)
}
