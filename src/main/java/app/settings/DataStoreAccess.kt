@file:JvmName("DataStoreAccess")

package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The settings' shared DataStore, as the save jobs call it: a function of the context. */
fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

/** The same store, called on the context. */
@JvmName("getDataStore2Of")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore
