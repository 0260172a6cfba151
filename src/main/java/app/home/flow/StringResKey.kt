package app.home.flow

import androidx.annotation.StringRes
import com.bririro.app.R

/** The home's notices and errors by key; HomeViewModel.appString formats them. */
enum class StringResKey(@StringRes val resId: Int) {
    NoticeFavoriteChannel(R.string.home_notice_favorite_channel),
    NoticeRemovedCategory(R.string.home_notice_removed_category),
    NoticeCategoryNameEmpty(R.string.home_notice_category_name_empty),
    NoticeCategoryAlreadyExists(R.string.home_notice_category_exists),
    NoticeCategoryCreated(R.string.home_notice_category_created),
    ErrorStreamSourceUnavailable(R.string.home_error_stream_source_unavailable),
}
