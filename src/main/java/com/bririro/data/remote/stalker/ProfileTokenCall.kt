/*
 * Loads a categories response with a token via loadWithToken on the data source's service, cast to
 * OkHttpStalkerApi.
 */
package com.bririro.data.remote.stalker

class ProfileTokenCall(
    private val dataSource: StalkerDataSource
) {
    suspend operator fun invoke(session: StalkerSession, profile: DeviceProfile, token: String): StalkerCategoriesResponseDto =
        (dataSource.service() as OkHttpStalkerApi).loadWithToken(session, profile, token)
}
