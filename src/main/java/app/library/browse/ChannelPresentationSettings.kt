package app.library.browse

import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveVariantPreferenceMode

data class ChannelPresentationSettings(
    val numberingMode: ChannelNumberingMode,
    @JvmField
    val groupingMode: com.bririro.domain.model.LiveChannelGroupingMode,
    val labelMode: GroupedChannelLabelMode,
    val preferenceMode: LiveVariantPreferenceMode,
    val preferredVariants: Map<String?, Long>,
    @JvmField
    val observedQualities: Map<Long, com.bririro.domain.model.LiveChannelObservedQuality>
)
