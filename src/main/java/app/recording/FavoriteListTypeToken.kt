/*
 * Captures the generic type List<Favorite> as a Gson TypeToken subclass.
 */
package app.recording

import com.google.gson.reflect.TypeToken
import com.bririro.domain.model.Favorite

class FavoriteListTypeToken : TypeToken<List<Favorite>>()
