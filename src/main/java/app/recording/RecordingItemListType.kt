/*
 * Keeps the full List<RecordingItem> type so Gson can deserialize item lists.
 */
package app.recording

import com.google.gson.reflect.TypeToken
import com.bririro.domain.model.RecordingItem

class RecordingItemListType : TypeToken<List<RecordingItem>>()
