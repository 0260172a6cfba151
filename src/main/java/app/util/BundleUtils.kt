package app.util

import app.multiview.BindingConstraint
import app.multiview.MultiViewLimits
import com.bririro.domain.model.Channel

/** Keys and messages shared by the guide and multiview screens. */
object BundleUtils {
    /** The key of a channel's programmes in the guide's maps: its EPG channel id, null when it has none. */
    @JvmStatic
    fun programKey(channel: Channel): String? = channel.epgChannelId?.takeIf { it.isNotBlank() }

    /** The guide key used to look up a channel's programmes (the same key as [programKey]). */
    @JvmStatic
    fun guideKey(channel: Channel): String? = programKey(channel)

    /** Why no further multiview stream may start. */
    internal fun limitReason(limits: MultiViewLimits): String = when (limits.bindingConstraint) {
        BindingConstraint.DEVICE -> "This device plays up to ${limits.effectiveStreamLimit} streams at once."
        BindingConstraint.SUBSCRIPTION -> "Your subscription allows ${limits.effectiveStreamLimit} connections at once."
        BindingConstraint.PROVIDER -> "Your provider allows ${limits.effectiveStreamLimit} streams at once."
    }
}
