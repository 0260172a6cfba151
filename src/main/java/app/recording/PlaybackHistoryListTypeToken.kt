/*
 * Gson type token that carries the generic type List<PlaybackHistory>.
 */
package app.recording

import com.google.gson.reflect.TypeToken
import com.bririro.domain.model.PlaybackHistory

class PlaybackHistoryListTypeToken : TypeToken<List<PlaybackHistory>>()
