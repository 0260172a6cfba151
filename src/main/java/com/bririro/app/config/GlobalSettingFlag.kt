package com.bririro.app.config

/**
 * The process-wide flag the settings' analytics switch sets at once (the given PlayerViewModelFunction, selector 27:
 * `GlobalSettingFlag.setEnabled`, before the stored choice is saved): app.analytics.AnalyticsClient, the only
 * process-wide switch with setEnabled (it also keeps the choice for the next start).
 */
typealias GlobalSettingFlag = app.analytics.AnalyticsClient
