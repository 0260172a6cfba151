package com.bririro.app

import android.content.Context
import coil3.PlatformContext
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath

/** Memory cache of the image loader: 15% of the app's memory on low-RAM devices, 25% elsewhere. */
internal fun memoryCacheFor(context: PlatformContext, lowRam: Boolean): MemoryCache =
    MemoryCache.Builder()
        .maxSizePercent(context, if (lowRam) 0.15 else 0.25)
        .build()

/** Disk cache of the image loader in the cache directory: 64 MB on low-RAM devices, 256 MB elsewhere. */
internal fun diskCacheFor(context: Context, lowRam: Boolean): DiskCache =
    DiskCache.Builder()
        .directory(context.cacheDir.resolve("image_cache").toOkioPath())
        .maxSizeBytes(if (lowRam) 64L * 1024 * 1024 else 256L * 1024 * 1024)
        .build()
