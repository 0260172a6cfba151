package app.guide

import app.util.BundleUtils
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/** The key of [this] channel's programmes in the guide's maps ([BundleUtils.guideKey]: its EPG channel id). */
internal fun Channel.resolveGuideKey(): String? = BundleUtils.guideKey(this)

private typealias GuideProgramsResultClass = GuideProgramsResult

/** [GuideProgramsResult] under the names the given EpgGuideQuery passes: the programmes by guide key and their count. */
internal fun GuideProgramsResult(programsByGuideKey: Map<String, List<Program>>, totalProgramCount: Int): GuideProgramsResult =
    GuideProgramsResultClass(programsByGuideKey, totalProgramCount)

/** How many of [programs] belong to [channels] (each channel's guide key counted once). */
internal fun countGuidePrograms(programs: Map<String, List<Program>>, channels: List<Channel>): Int =
    channels.mapNotNull { it.resolveGuideKey() }.distinct().sumOf { programs[it]?.size ?: 0 }
