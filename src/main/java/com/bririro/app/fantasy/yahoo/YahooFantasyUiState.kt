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
    val isReady: Boolean
        get() = error is NotConfiguredException || health?.isConfigured == false
}
