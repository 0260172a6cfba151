package app.device

import android.content.Context

/** The device information of the singleton graph, read from its context. */
class DeviceInfoProvider(val context: Context)
