package com.bririro.app.fantasy.yahoo

internal class YahooFetchSuspendLambda(
    private val repository: YahooRepository,
) {
    suspend operator fun invoke(): YahooHealth {
        val response = repository.api.checkHealth()
        // A 2xx status with a null body counts as a failure too, and both cases throw the mapped
        // exception.
        return response.body()?.takeIf { response.raw().isSuccessful }
            ?: throw repository.toPlayerFailure(response)
    }
}

/** The fantasy server's client, under the name this fetch gives it. */
internal typealias YahooRepository = YahooClient
