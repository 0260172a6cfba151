package com.bririro.app

private suspend fun BririRoApp.seedProviders() {
    // Failures from the flow or the collector are swallowed here.
    runCatching {
        providerDao.getProvidersFlow().collect(ProviderSessionSetter.PROVIDER_SETTER)
    }
}
