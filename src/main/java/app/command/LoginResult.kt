package app.command

import com.bririro.domain.model.Provider

/** The outcome of a provider setup (sign-in, first sync and save) from a setup command. */
sealed class LoginResult {
    /** The provider was saved; [provider] carries its id. */
    data class Success(val provider: Provider) : LoginResult()

    /** The form's input was refused before anything was asked of the server. */
    data class ValidationError(val message: String) : LoginResult()

    /** The server refused the sign-in or could not be reached. */
    data class Failure(val message: String, val cause: Throwable? = null) : LoginResult()
}

typealias LoginSuccess = LoginResult.Success

typealias ValidationError = LoginResult.ValidationError

typealias LoginFailure = LoginResult.Failure
