/*
 * Holds the modes for channel numbering, grouping, labelling and variant preference, along with
 * the preferred variants and observed qualities. The companion invoke turns raw stored forms into
 * this shape. Numeric override keys become strings, so key 42 becomes "42". Each quality text goes
 * through parseQuality, and a null text or one that does not split into exactly six fields is left
 * out of the map.
 */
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
) {
    companion object {
        /**
         * The settings under the names the given builder (app.favorites' buildChannelPresentationSettings) passes: the
         * preferred variant of each group by its key's number, and each channel's observed quality in its stored text
         * form (width:height:bitrate:frameRate:successCount:lastVerifiedAt; an unreadable one is left out).
         */
        operator fun invoke(
            channelNumberingMode: ChannelNumberingMode,
            liveChannelGroupingMode: LiveChannelGroupingMode,
            groupedChannelLabelMode: GroupedChannelLabelMode,
            liveVariantPreferenceMode: LiveVariantPreferenceMode,
            preferredVariantOverrides: Map<Long, Long>,
            observedVariantQualities: Map<Long, String?>,
        ): ChannelPresentationSettings = ChannelPresentationSettings(
            channelNumberingMode, liveChannelGroupingMode, groupedChannelLabelMode, liveVariantPreferenceMode,
            preferredVariantOverrides.mapKeys { it.key.toString() },
            observedVariantQualities.mapNotNull { (id, text) -> text?.let { parseQuality(it) }?.let { id to it } }.toMap(),
        )

        /**
         * A field that fails to parse becomes zero instead of rejecting the entry. For example,
         * "1920:1080:x:25.0:3:100" gives bitrate 0 and keeps the other values. Only a wrong field
         * count returns null, as "1920:1080" does with its two fields.
         */
        private fun parseQuality(text: String): com.bririro.domain.model.LiveChannelObservedQuality? {
            val f = text.split(':')
            if (f.size != 6) return null
            return com.bririro.domain.model.LiveChannelObservedQuality(
                f[0].toIntOrNull() ?: 0, f[1].toIntOrNull() ?: 0, f[2].toIntOrNull() ?: 0, f[3].toFloatOrNull() ?: 0f,
                f[4].toIntOrNull() ?: 0, f[5].toLongOrNull() ?: 0L,
            )
        }
    }
}
