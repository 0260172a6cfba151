/*
 * Requests the page fixed at construction, with a token, through the data source's service cast to
 * OkHttpStalkerApi.
 */
package com.bririro.data.remote.stalker

class ProfilePagedCall(
    private val dataSource: StalkerDataSource,
    private val page: Int
) {
    suspend operator fun invoke(session: StalkerSession, profile: DeviceProfile, token: String) =
        (dataSource.service() as OkHttpStalkerApi).loadPaged(session, profile, token, page)
}
