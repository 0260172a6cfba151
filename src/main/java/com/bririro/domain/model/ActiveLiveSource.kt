package com.bririro.domain.model

/** Where live channels come from: one provider, or a combined M3U profile of several. */
sealed class ActiveLiveSource {
    data class ProviderSource(val providerId: Long) : ActiveLiveSource()

    data class CombinedM3uSource(val profileId: Long) : ActiveLiveSource()
}
