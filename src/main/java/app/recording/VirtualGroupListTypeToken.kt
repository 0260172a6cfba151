/*
 * Captures the generic List<VirtualGroup> type for Gson deserialization of virtual groups.
 */
package app.recording

import com.google.gson.reflect.TypeToken
import com.bririro.domain.model.VirtualGroup

internal class VirtualGroupListTypeToken : TypeToken<List<VirtualGroup>>()
