/*
 * Gson type token for a map from string keys to lists of longs.
 */
package app.recording

import com.google.gson.reflect.TypeToken

class RecordingMapTypeToken : TypeToken<Map<String, List<Long>>>()
