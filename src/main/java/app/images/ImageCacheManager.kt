package app.images

import android.content.Context
import okhttp3.OkHttpClient

/** The image cache of the singleton graph, on the shared HTTP client. */
class ImageCacheManager(val context: Context, val okHttpClient: OkHttpClient)
