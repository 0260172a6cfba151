/*
 * Converts autofill hints in both directions: a parsed string becomes an AndroidContentType, and
 * an AndroidContentType becomes an array of its hint strings.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import app.core.FloatRounding

fun toAutofillType(str: String): AndroidContentType {
    return AndroidContentType(FloatRounding.parse(str))
}

fun toStringArray(type: ContentType): Array<String> {
    // Throws ClassCastException for any ContentType that is not an AndroidContentType.
    val delegateTypes = (type as AndroidContentType).androidAutofillHints
    return delegateTypes.toTypedArray()
}
