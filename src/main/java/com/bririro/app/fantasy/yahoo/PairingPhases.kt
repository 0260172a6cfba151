package com.bririro.app.fantasy.yahoo

// The pairing's names in the form pollForAuthorization (DeviceCodePollCoroutine.kt) calls them.

/** A fantasy server failure, as the pairing catches it. */
typealias YahooException = FantasyException

/** The failure that ends a pairing at once: the fantasy proxy is not configured. */
typealias YahooUnavailableException = NotConfiguredException

/** The pairing failed with a message for the user. */
typealias PairingFailed = Failed

/** The device code is shown and the user is awaited. */
typealias PairingCodeShown = AwaitingUser

/** The code was authorized: the pairing is over and the account loads. */
val PairingComplete: SyncState2 get() = SyncState2.Idle

/** A poll's answers: still pending, the code expired, or authorized with its session. */
typealias PollPending = LinkPending
typealias PollExpired = LinkExpired
typealias PollAuthorized = Authorized

/** Loads the server health again (after the proxy answered that it is not configured). */
internal suspend fun YahooFantasyViewModel.refreshHealth() = loadHealth()

/** Loads the paired account's team, as a completed pairing does. */
internal suspend fun YahooFantasyViewModel.loadAccount() = fetchAccount()
