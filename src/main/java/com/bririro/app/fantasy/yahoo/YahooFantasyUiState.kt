package com.bririro.app.fantasy.yahoo

/**
 * UI state for the Yahoo Fantasy section: the payload together with connection and sync metadata.
 */
data class YahooFantasyUiState(
    val isConnected: Boolean,
    val isResolvingConnection: Boolean,
    val isLoading: Boolean,
    val payload: YahooTeamPayload?,
    val error: FantasyException?,
    val health: YahooHealth?,
    val connect: SyncState,
    val fantasyEnabled: Boolean,
) {
    val errorMessage: String? get() = error?.userMessage
    /**
     * Only authorization failures count as fatal; any other FantasyException leaves this false.
     */
    val hasFatalError: Boolean
        get() = error is UnauthorizedException || error is ReauthRequiredException
    /**
     * Compared with true so a missing payload, matchup or flag all read as false.
     */
    val hasActiveMatchup: Boolean get() = payload?.matchup?.isMidevent == true

    /** The team whose matchup the player's pop-out shows (PlayerControlsOverlayParts.5). */
    val matchup: YahooTeamPayload? get() = payload
    val isReady: Boolean
        get() = error is NotConfiguredException || health?.isConfigured == false

    /** The copy the pairing's steps call (pollForAuthorization): [pairingPhase] is the pairing's [connect] state. */
    fun copy(error: FantasyException? = this.error, isLoading: Boolean = this.isLoading, pairingPhase: SyncState2): YahooFantasyUiState =
        copy(error = error, isLoading = isLoading, connect = pairingPhase)

    companion object {
        /** The copy the compiled collectors call: a set bit i of [keep] keeps field i as it is. */
        @JvmStatic
        fun copy(
            state: YahooFantasyUiState, isConnected: Boolean, isResolvingConnection: Boolean, isLoading: Boolean,
            payload: YahooTeamPayload?, error: FantasyException?, health: YahooHealth?, connect: SyncState?,
            fantasyEnabled: Boolean, keep: Int,
        ): YahooFantasyUiState = YahooFantasyUiState(
            if (keep and 1 != 0) state.isConnected else isConnected,
            if (keep and 2 != 0) state.isResolvingConnection else isResolvingConnection,
            if (keep and 4 != 0) state.isLoading else isLoading,
            if (keep and 8 != 0) state.payload else payload,
            if (keep and 16 != 0) state.error else error,
            if (keep and 32 != 0) state.health else health,
            if (keep and 64 != 0 || connect == null) state.connect else connect,
            if (keep and 128 != 0) state.fantasyEnabled else fantasyEnabled,
        )
    }
}
