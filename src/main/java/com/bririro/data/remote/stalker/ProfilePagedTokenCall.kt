/*
 * Passes the session, profile, token and the page fixed at construction to loadPagedToken on the
 * service cast to OkHttpStalkerApi.
 */
package com.bririro.data.remote.stalker

class ProfilePagedTokenCall(
    private val dataSource: StalkerDataSource,
    private val page: Int
) {
    suspend operator fun invoke(session: StalkerSession, profile: DeviceProfile, token: String) =
        (dataSource.service() as OkHttpStalkerApi).loadPagedToken(session, profile, token, page)
}
