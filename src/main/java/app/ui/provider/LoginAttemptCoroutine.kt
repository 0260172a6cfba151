/*
 * Runs one provider login from the setup screen and reports it through the view model's `state`
 * flow. It first settles the panel URL: the typed one, the alternate server, or the primary server
 * resolved on the IO dispatcher. It then sends the login through the view model's login service,
 * retrying the username in other capitalizations while the panel answers with bad credentials. The
 * view model keeps its error codes, its resolver and its state; this class drives them in order
 * and sets each outcome's message. The private `findCause` helper walks exception cause chains,
 * which the failure branch uses to choose text for the user.
 */
package app.ui.provider

import android.util.Log
import app.command.LoginResult
import app.command.XtreamProviderSetupCommand
import app.security.CredentialDecryptionException
import app.security.ServerConfig
import app.cloudconfig.CloudConfigServerResolver
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.data.remote.xtream.XtreamResponseTooLargeException
import com.bririro.data.remote.xtream.XtreamAuthException
import com.bririro.data.remote.xtream.XtreamHttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/** Body of the provider login coroutine of ProviderSetupViewModel.
 *  Resolves the server URL, retries the username with other capitalizations
 *  on bad credentials, calls the login service and reports the outcome
 *  in the view model's state. */
internal class LoginAttemptCoroutine(
    private val serverUrl: String,
    private val viewModel: ProviderSetupViewModel,
    private val accountName: String,
    private val username: String,
    private val password: String,
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        val settingsRepository = viewModel.settingsRepository
        // If reading the setting throws, the alternate server counts as off, and the flow goes on
        // to resolve the primary server.
        val useAlternateServer = runCatching {
            settingsRepository.alternateServerEnabled.first()
        }.getOrDefault(false)
        var panelUrl = serverUrl
        // A non-blank URL is used exactly as typed. Only a blank one falls back to the configured
        // servers.
        if (panelUrl.isBlank()) {
            if (useAlternateServer) {
                panelUrl = ServerConfig.alternateServerUrl
            } else {
                val defaultUrl = ServerConfig.primaryServerUrl
                state.update {
                    it.copy(
                        isLoading = true,
                        message = "Resolving server (${runCatching { URI(defaultUrl).host }.getOrNull() ?: "?"})...",
                    )
                }
                // A null result means no panel URL could be reached. The login then stops before
                // any login attempt is made.
                val resolvedUrl = withContext(Dispatchers.IO) { viewModel.resolvePanelUrl() }
                if (resolvedUrl == null) {
                    Log.w("LoginError", "type=HOST_NOT_FOUND host=$defaultUrl step=panel-resolve")
                    state.update {
                        it.copy(
                            isLoading = false,
                            error = "Could not reach $defaultUrl — check internet, or open Settings → Account and toggle 'Use alternate server'.",
                            validationError = null,
                            message = null,
                        )
                    }
                    return
                }
                panelUrl = resolvedUrl
                // Storing the resolved server is best effort; a failure here does not stop the login.
                runCatching {
                    val serverHost = CloudConfigServerResolver.extractHost(resolvedUrl)
                    if (serverHost != null && !serverHost.isBlank()) {
                        settingsRepository.setCloudConfigHost(serverHost)
                    }
                }
            }
        }

        val playlistName = accountName.ifBlank { "DuckTV" }
        // This host appears only in log lines. It falls back to the whole panel URL when parsing
        // throws or the URI has no host part.
        val host = runCatching { URI(panelUrl).host ?: panelUrl }.getOrDefault(panelUrl)
        state.update { current ->
            current.copy(isLoading = true, validationError = null, message = "Connecting...")
        }
        // When editing, pass the existing provider id along with the login.
        val editingProviderId = state.value.let { current ->
            if (current.isEditing) current.existingProviderId else null
        }
        // Xtream panels are case-sensitive on usernames. A username with upper-case
        // letters is tried as typed, then with its first letter lowercased, then fully
        // lowercased; duplicates collapse, so other usernames cost a single attempt.
        val typedUsername = username.trim()
        // Worked examples: "AbcDef" gives ["AbcDef", "abcDef", "abcdef"]. "Abc" gives ["Abc",
        // "abc"], because `distinct` drops the repeated lowercase form. "abc" gives only ["abc"].
        val candidates = if (typedUsername.any { it.isUpperCase() }) {
            listOf(
                typedUsername,
                typedUsername.replaceFirstChar { it.lowercaseChar() },
                typedUsername.lowercase(Locale.ROOT),
            ).distinct()
        } else {
            listOf(typedUsername)
        }
        // `candidates` always holds at least one entry, so the loop always overwrites this
        // placeholder.
        var loginOutcome: Result<LoginResult> =
            Result.failure(IllegalStateException("no login attempt was made"))
        for ((attemptIndex, candidate) in candidates.withIndex()) {
            // The first attempt keeps the "Connecting..." message. Later attempts log a retry and
            // change the message.
            if (attemptIndex > 0) {
                Log.i("LoginError", "type=RETRY_CASE host=$host attempt=$attemptIndex")
                state.update { current ->
                    current.copy(
                        message = "Checking username capitalization...",
                    )
                }
            }
            // The command is rebuilt for each candidate, and it reads the VOD and EPG settings
            // from the current state. Progress text from the service replaces the message as it
            // arrives. If the call throws because the coroutine was cancelled, `ensureActive`
            // rethrows, so cancellation ends the routine instead of being shown as a login error.
            loginOutcome = runCatching {
                val command = XtreamProviderSetupCommand(
                    baseUrl = panelUrl,
                    username = candidate,
                    password = password,
                    playlistName = playlistName,
                    enableM3uVodClassification = state.value.m3uVodClassificationEnabled,
                    epgSyncMode = state.value.epgSyncMode,
                    existingProviderId = editingProviderId,
                )
                viewModel.loginService.login(command) { progress ->
                    state.update { current -> current.copy(message = progress) }
                }
            }.onFailure { currentCoroutineContext().ensureActive() }
            // The value is null for a success, a validation error or a thrown exception. Each of
            // these stops the loop, so after the loop `loginOutcome` is the last attempt made.
            val failure = loginOutcome.getOrNull() as? LoginResult.Failure
            // Only bad credentials move on to the next capitalization; anything else is reported as-is.
            if (failure == null || viewModel.errorCode(failure) != "BAD_CREDENTIALS") break
        }
        // A thrown exception ends the flow here. Its message is shown with a "Login failed"
        // prefix, and the result branches below are skipped.
        val result = loginOutcome.getOrElse { error ->
            Log.e(
                "LoginError",
                "type=UNEXPECTED host=$host message=${error.javaClass.simpleName}: ${error.message}",
                error,
            )
            state.update { current ->
                current.copy(
                    isLoading = false,
                    error = "Login failed - " + (error.message ?: "unknown error"),
                    validationError = null,
                    message = null,
                )
            }
            return
        }
        when (val outcome = result) {
            is LoginResult.Success -> {
                Log.i("LoginError", "type=OK host=$host providerId=${outcome.provider.id}")
                val newId = outcome.provider.id
                // `completeLogin` runs before the state shows success. Observers of `loginSuccess`
                // therefore see the view model after it has handled the new id.
                viewModel.completeLogin(newId)
                state.update { current ->
                    current.copy(
                        isLoading = false,
                        loginSuccess = true,
                        error = null,
                        validationError = null,
                        message = null,
                        createdProviderId = newId,
                    )
                }
            }
            is LoginResult.ValidationError -> {
                // A validation error goes to `validationError` and clears `error`. Other outcomes
                // do the reverse.
                Log.w("LoginError", "type=VALIDATION host=$host message=${outcome.message}")
                state.update { current ->
                    current.copy(
                        isLoading = false,
                        error = null,
                        validationError = outcome.message,
                        message = null,
                    )
                }
            }
            is LoginResult.Failure -> {
                // This code decides only the log type here. It is the same check that controlled
                // the retry loop.
                val code = viewModel.errorCode(outcome)
                val cause = outcome.cause
                // Finds the nearest `XtreamHttpException` in the cause chain, so the log can
                // record its HTTP status.
                val xtreamError = run {
                    var walk: Throwable? = cause
                    var foundError: XtreamHttpException? = null
                    while (walk != null) {
                        if (walk is XtreamHttpException) {
                            foundError = walk
                            break
                        }
                        walk = walk.cause
                    }
                    foundError
                }
                // "-" means no `XtreamHttpException` was found in the chain.
                val httpCode = xtreamError?.statusCode ?: "-"
                val causeName = cause?.javaClass?.simpleName
                Log.w(
                    "LoginError",
                    "type=$code host=$host httpCode=$httpCode message=${outcome.message} cause=$causeName",
                )
                val originalError = outcome.message
                // Map the failure, by the exceptions in its cause chain, to a message for the user.
                val friendly = when {
                    // This test looks at the message text, so it wins over every cause-based
                    // branch below.
                    originalError.contains("Provider login succeeded, but initial sync failed", ignoreCase = true) ->
                        "Login worked, but the initial channel/playlist download failed. Check your internet and try again."
                    // Uses the exception's own message when it has one, and the generic text
                    // otherwise.
                    cause.findCause<CredentialDecryptionException>() != null ->
                        cause.findCause<CredentialDecryptionException>()?.message
                            ?: "Stored credentials are no longer readable. Please re-enter your provider credentials."
                    cause.findCause<SSLHandshakeException>() != null ||
                        cause.findCause<CertificateException>() != null ||
                        cause.findCause<SSLPeerUnverifiedException>() != null ->
                        "Secure connection failed — the server's certificate is not trusted on this device."
                    // A 401 status and an `XtreamAuthException` both lead to the same
                    // bad-credentials text.
                    cause.findCause<XtreamAuthException>() != null ||
                        cause.findCause<XtreamHttpException>()?.statusCode == 401 ->
                        "Bad username or password. Edit the account and try again."
                    cause.findCause<XtreamHttpException>()?.statusCode == 403 ->
                        "Account not active. Contact your provider to renew or activate the account."
                    cause.findCause<XtreamHttpException>()?.statusCode == 404 ->
                        "Bad username or password — or the panel URL has moved. Double-check your credentials, then contact your provider if it still fails."
                    // A null status is not in the set, so chains with no HTTP exception skip this
                    // branch.
                    cause.findCause<XtreamHttpException>()?.statusCode in setOf(408, 429) ->
                        "Server is busy or rate-limiting. Wait a moment and try again."
                    // `== true` turns a missing status into false. For example, 503 matches and
                    // 404 was already handled above.
                    cause.findCause<XtreamHttpException>()?.statusCode?.let { it in 500..599 } == true ->
                        "Server returned an error. Try again in a few minutes."
                    cause.findCause<UnknownHostException>() != null ->
                        "Host not found. Check the Server URL or your DNS / internet connection."
                    // `TimeoutCancellationException` is listed here, so a coroutine timeout reads
                    // as a connection timeout.
                    cause.findCause<SocketTimeoutException>() != null ||
                        cause.findCause<TimeoutCancellationException>() != null ->
                        "Timeout connecting to the server. Check your internet and try again."
                    // `ConnectException` and `NoRouteToHostException` extend `SocketException`, so
                    // the last test alone would match them. `SocketTimeoutException` does not
                    // extend it; it is caught by the timeout branch above.
                    cause.findCause<ConnectException>() != null ||
                        cause.findCause<NoRouteToHostException>() != null ||
                        cause.findCause<SocketException>() != null ->
                        "Server unreachable. Check the Server URL and your internet connection."
                    cause.findCause<XtreamResponseTooLargeException>() != null ->
                        "Provider returned an unusually large response. Try again or contact the provider."
                    cause.findCause<SerializationException>() != null ->
                        "Provider returned unreadable data. Verify the account and try again."
                    // Keeps the user from seeing an empty error when no branch matched and the
                    // message is blank.
                    originalError.isBlank() -> "Login failed — please try again."
                    else -> originalError
                }
                // The failure text goes to `error`, and loading, validation and progress messages
                // are cleared.
                state.update { current ->
                    current.copy(
                        isLoading = false,
                        error = friendly,
                        validationError = null,
                        message = null,
                    )
                }
            }
        }
    }
}

/** Returns the first [T] in the cause chain that starts at this throwable. */
private inline fun <reified T : Throwable> Throwable?.findCause(): T? =
    generateSequence(this) { it.cause }.filter { it is T }.firstOrNull() as T?
