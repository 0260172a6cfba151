/*
 * Captures the generic List<ProviderEntity> type so Gson can read stored entity lists.
 */
package app.recording

import com.bririro.data.local.entity.ProviderEntity
import com.google.gson.reflect.TypeToken

internal class ProviderEntityListTypeToken : TypeToken<List<ProviderEntity>>()
