package storage.sqlite

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType

/**
 * Room type converters of the database: enums are stored by name. The generated code keeps one
 * instance per DAO (created with the converter set id it was given) and also calls the content
 * type conversions statically.
 */
class ContentTypeConverter(val converterSetId: Int = 0) {

    fun toContentType(value: String?): ContentType? = Companion.toContentType(value)

    fun contentTypeToString(value: ContentType?): String? = Companion.contentTypeToString(value)

    fun toProviderType(value: String?): ProviderType? = value?.let { ProviderType.valueOf(it) }

    fun providerTypeToString(value: ProviderType?): String? = value?.name

    fun toProviderStatus(value: String?): ProviderStatus? = value?.let { ProviderStatus.valueOf(it) }

    fun providerStatusToString(value: ProviderStatus?): String? = value?.name

    fun toProviderEpgSyncMode(value: String?): ProviderEpgSyncMode? = value?.let { ProviderEpgSyncMode.valueOf(it) }

    fun providerEpgSyncModeToString(value: ProviderEpgSyncMode?): String? = value?.name

    companion object {
        fun toContentType(value: String?): ContentType? = value?.let { ContentType.valueOf(it) }

        fun contentTypeToString(value: ContentType?): String? = value?.name
    }
}
