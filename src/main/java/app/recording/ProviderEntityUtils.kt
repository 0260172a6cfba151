/*
 * Helpers for saving and finding providers: one encrypts a provider's password before mapping it
 * to an entity, one picks a stored entity by server URL, username and optional Stalker MAC, and
 * the top-level values hold reflected Gson types taken from the type-token subclasses.
 */
package app.recording

import app.epg.mapper.toProviderEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.security.CredentialCrypto
import com.bririro.domain.model.Provider

import java.lang.reflect.Type
import java.util.Locale

fun Provider.toEncryptedEntity(crypto: CredentialCrypto): ProviderEntity {
    // The password is replaced only on a copy, so the receiver Provider keeps its original value.
    return copy(password = crypto.encryptIfNeeded(password)).toProviderEntity()
}

/**
 * Resolves the stored local provider for this remote identity. When a Stalker MAC is given it must
 * match; otherwise URL + username matching is used, preferring the single entry without a MAC.
 */
fun Iterable<ProviderEntity>.findProviderEntity(
    serverUrl: String,
    username: String,
    stalkerMac: String?
): ProviderEntity? {
    val sameServerAndUsername = filter {
        it.serverUrl == serverUrl && it.username == username
    }
    // A null or whitespace-only MAC counts as absent; for example " 00:1a " becomes "00:1A".
    val normalizedMac = stalkerMac?.trim()?.takeIf(String::isNotBlank)?.uppercase(Locale.ROOT)
    if (normalizedMac != null) {
        // With a MAC given, an entry whose MAC differs or is blank never matches, even when URL
        // and username agree.
        return sameServerAndUsername.firstOrNull { it.stalkerMacAddress.equals(normalizedMac, ignoreCase = true) }
    }
    // singleOrNull yields null when two or more entries lack a MAC, so the first URL and username
    // match is returned instead.
    return sameServerAndUsername.singleOrNull { it.stalkerMacAddress.isBlank() }
        ?: sameServerAndUsername.firstOrNull()
}

val stringMapType: Type = StringMapTypeToken().type
val providerListType: Type = ProviderListTypeToken().type
val recordingMapType: Type = RecordingMapTypeToken().type
val providerEntityListType: Type = ProviderEntityListTypeToken().type
val recordingListType: Type = RecordingListTypeToken().type
val virtualGroupListType: Type = VirtualGroupListTypeToken().type
val favoriteListType: Type = FavoriteListTypeToken().type
val playbackHistoryListType: Type = PlaybackHistoryListTypeToken().type
