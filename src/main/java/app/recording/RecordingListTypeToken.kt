package app.recording

import com.bririro.data.local.entity.RecordingRunEntity
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic List<RecordingRunEntity> type for Gson deserialization of recording runs.
 */
internal class RecordingListTypeToken : TypeToken<List<RecordingRunEntity>>()
