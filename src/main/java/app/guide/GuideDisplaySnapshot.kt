/*
 * Bundles the channels to show, their programs grouped under Long keys, two channel counts and a
 * stale-guide flag.
 */
package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

data class GuideDisplaySnapshot(
    val channels: ArrayList<Channel>,
    val programsByChannel: Map<Long, List<Program>>,
    val totalChannelCount: Int,
    val channelsWithSchedule: Int,
    val isGuideStale: Boolean
)
