/*
 * Fetches a categories response via loadWithTokenQuery, passing the token, on the data source's
 * service cast to OkHttpStalkerApi.
 */
package com.bririro.data.remote.stalker

class ProfileTokenQueryCall(
    private val dataSource: StalkerDataSource
) {
    suspend operator fun invoke(session: StalkerSession, profile: DeviceProfile, token: String): StalkerCategoriesResponseDto =
        (dataSource.service() as OkHttpStalkerApi).loadWithTokenQuery(session, profile, token)
}
