/*
 * Loads account info for a session and profile by casting the data source's service to
 * OkHttpStalkerApi.
 */
package com.bririro.data.remote.stalker

class ProfileOnlyCall(
    private val dataSource: StalkerDataSource
) {
    suspend operator fun invoke(session: StalkerSession, profile: DeviceProfile): StalkerAccountInfoDto? =
        (dataSource.service() as OkHttpStalkerApi).loadOnly(session, profile)
}
