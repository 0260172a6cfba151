/*
 * Successful scheduling outcome carrying a URI string, a channel preview and a plan, which is a
 * new DefaultPlan() when none is given.
 */
package app.command

import app.plan.ChannelPreview
import app.plan.DefaultPlan

data class SuccessPreviewResult(
    val uriString: String,
    val preview: ChannelPreview,
    val defaultPlan: DefaultPlan = DefaultPlan()
) : ScheduleResult() {
    override fun toString(): String = "Success(uriString=$uriString, preview=$preview, defaultPlan=$defaultPlan)"
}
