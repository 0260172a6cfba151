package app.recording

import com.google.gson.reflect.TypeToken
import com.bririro.domain.model.Provider

/**
 * Captures the generic List<Provider> type for Gson deserialization of provider lists.
 */
internal class ProviderListTypeToken : TypeToken<List<Provider>>()
