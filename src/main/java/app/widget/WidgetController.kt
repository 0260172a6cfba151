package app.widget

import android.content.Context

/** The app widget controller of the singleton graph. */
class WidgetController(val context: Context)
