package app.ui.provider

import com.bririro.domain.model.ProviderEpgSyncMode

/**
 * The setup form and the progress of a provider login, shared by the setup screen and the
 * sign-in screen. [message] is the status line shown while [isLoading].
 */
data class ProviderSetupState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val loginSuccess: Boolean? = null,
    @JvmField val error: String? = null,
    @JvmField val validationError: String? = null,
    @JvmField val isEditing: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val providerType: Int = 0,
    @JvmField val m3uSource: Int = 0,
    @JvmField val existingProviderId: Long? = null,
    @JvmField val createdProviderId: Long? = null,
    @JvmField val name: String = "",
    @JvmField val serverUrl: String = "",
    @JvmField val username: String = "",
    @JvmField val m3uUrl: String = "",
    @JvmField val stalkerMacAddress: String = "",
    @JvmField val stalkerDeviceProfile: String = "",
    @JvmField val stalkerDeviceTimezone: String = "",
    @JvmField val stalkerDeviceLocale: String = "",
    @JvmField val epgSyncMode: ProviderEpgSyncMode = ProviderEpgSyncMode.UPFRONT,
    @JvmField val pendingCombinedAttachProfileId: Long? = null,
    @JvmField val selectedTab: Int = 0,
    @JvmField val xtreamFastSyncEnabled: Boolean = false,
    @JvmField val m3uVodClassificationEnabled: Boolean = false,
    @JvmField val setupComplete: Boolean = false,
    @JvmField val password: String = "",
) {
    /** This state with another status message (the login's progress lines). */
    fun withMessage(message: String?): ProviderSetupState = copy(message = message)

    companion object {
        /**
         * The copy in the compiled form ProviderSetupFlowCollector calls: 24 values then the default
         * mask, a set bit keeping the field. Its one call gives only bit 2, the error.
         */
        @JvmStatic
        fun copy(
            state: ProviderSetupState, v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?, v8: Any?,
            v9: Any?, v10: Any?, v11: Any?, v12: Any?, v13: Any?, v14: Any?, v15: Any?, v16: Any?, v17: Any?, v18: Any?,
            v19: Any?, v20: Any?, v21: Any?, v22: Any?, v23: Any?, v24: Any?, mask: Int,
        ): ProviderSetupState = if (mask and (1 shl 2) == 0) state.copy(error = v3 as String?) else state
    }
}
