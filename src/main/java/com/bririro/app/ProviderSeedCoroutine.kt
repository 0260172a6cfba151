/*
 * Passes each active-provider emission to PROVIDER_SETTER, and runCatching discards any exception
 * that is thrown.
 */
package com.bririro.app

private suspend fun BririRoApp.seedProviders() {
    runCatching {
        providerDao.getActiveProviderFlow().collect(ProviderSessionSetter.PROVIDER_SETTER)
    }
}
