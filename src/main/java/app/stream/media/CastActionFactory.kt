package app.stream.media

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider

/**
 * The app's cast set-up at start: reads the cast options from the options provider that the
 * manifest names, as the Cast framework does when it starts.
 */
object CastActionFactory {
    private const val OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"

    @Volatile
    var castOptions: CastOptions? = null
        private set

    fun initialize(context: Context) {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val providerName = info.metaData?.getString(OPTIONS_PROVIDER_KEY) ?: return
        val provider = Class.forName(providerName).getDeclaredConstructor().newInstance() as OptionsProvider
        castOptions = provider.getCastOptions(context.applicationContext)
    }
}
