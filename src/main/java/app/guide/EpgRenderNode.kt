package app.guide

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

/** The guide's parental lock, as its channel and programme clicks check it. */
object EpgRenderNode {
    /**
     * A channel is locked while parental control is on ([parentalControlLevel] above 0) and it, or its category as
     * [categoriesById] holds it, is adult or protected by the user.
     */
    @JvmStatic
    fun isChannelLocked(channel: Channel, categoriesById: Map<*, *>, parentalControlLevel: Int): Boolean {
        if (parentalControlLevel <= 0) return false
        val category = categoriesById[channel.categoryId] as? Category
        return channel.isAdult || channel.isUserProtected || category?.isAdult == true || category?.isUserProtected == true
    }

    /** Asks for the parental PIN before [action] runs: parks it in [pendingAction], clears the last PIN error, shows the PIN dialog. */
    @JvmStatic
    fun <T> requestPinUnlock(pendingAction: MutableState<in T?>, pinError: MutableState<String?>, showPinDialog: MutableState<Boolean>, action: T) {
        pendingAction.value = action
        pinError.value = null
        showPinDialog.value = true
    }
}

/** [EpgRenderNode.requestPinUnlock] with the pending action's state first, as the guide's Kotlin handlers call it. */
fun <T> MutableState<in T?>.requestPinUnlock(pinError: MutableState<String?>, showPinDialog: MutableState<Boolean>, action: T) =
    EpgRenderNode.requestPinUnlock(this, pinError, showPinDialog, action)
