package app.data.query

import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus

/**
 * Room type converters for the recording tables: each recording enum is stored by its name.
 * The generated code calls them on an instance and, in its static form, through the companion.
 */
class RecordingConverters {

    fun toRecurrence(value: String): RecordingRecurrence = RecordingRecurrence.valueOf(value)

    fun recurrenceToString(value: RecordingRecurrence): String = value.name

    fun toStatus(value: String): RecordingStatus = RecordingStatus.valueOf(value)

    fun statusToString(value: RecordingStatus): String = value.name

    fun toSourceType(value: String): RecordingSourceType = RecordingSourceType.valueOf(value)

    fun sourceTypeToString(value: RecordingSourceType): String = value.name

    fun toFailureCategory(value: String): RecordingFailureCategory = RecordingFailureCategory.valueOf(value)

    fun failureCategoryToString(value: RecordingFailureCategory): String = value.name

    companion object {
        private val shared = RecordingConverters()

        fun toRecurrence(value: String): RecordingRecurrence = shared.toRecurrence(value)

        fun toStatus(value: String): RecordingStatus = shared.toStatus(value)

        fun toSourceType(value: String): RecordingSourceType = shared.toSourceType(value)

        fun toFailureCategory(value: String): RecordingFailureCategory = shared.toFailureCategory(value)

        fun statusToString(value: RecordingStatus): String = value.name

        @JvmStatic
        fun recurrenceToString(converters: RecordingConverters, value: RecordingRecurrence): String =
            converters.recurrenceToString(value)

        @JvmStatic
        fun sourceTypeToString(converters: RecordingConverters, value: RecordingSourceType): String =
            converters.sourceTypeToString(value)

        @JvmStatic
        fun failureCategoryToString(converters: RecordingConverters, value: RecordingFailureCategory): String =
            converters.failureCategoryToString(value)
    }
}
