package app.util

import app.filter.AdultFilter

/** Whether a playlist group or category name marks adult content. */
fun isAdult(name: String?): Boolean = AdultFilter.isAdult(name)
