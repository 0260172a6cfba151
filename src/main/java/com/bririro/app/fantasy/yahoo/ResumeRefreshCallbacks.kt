/*
 * Implements Application.ActivityLifecycleCallbacks so that each activity resume calls nudgePoll
 * on the shared view model, while every other lifecycle event does nothing.
 */
package com.bririro.app.fantasy.yahoo

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Asks for an immediate poll whenever an activity resumes. */
class ResumeRefreshCallbacks(
    private val model: YahooFantasyViewModel,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        model.nudgePoll()
    }

    /**
     * These no-op overrides exist only because the interface declares them.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
