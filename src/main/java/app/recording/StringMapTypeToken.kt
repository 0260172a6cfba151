/*
 * Captures Map<String, String> as a Gson TypeToken subclass for generic conversion.
 */
package app.recording

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
