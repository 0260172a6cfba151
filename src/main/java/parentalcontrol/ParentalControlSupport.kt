package parentalcontrol

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ParentalControlLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** What the PIN dialog of the parental control screen does with the entered PIN. */
enum class PinAction { SET_PIN, VERIFY_PIN }

/** One category row of the parental control list. */
class CategoryListState(val category: Category) : listing.ListItem {
    override val key: Any get() = category.id
}

/** Adult categories are locked by the level, not by the user; their rows can't be toggled. */
fun Category.isAdult(): Boolean = isAdult

fun Category.isUserProtected(): Boolean = isUserProtected

/** The key of a category's pending protection change. */
fun Category.protectionKey(): Long = id

/** Shows [message] in the screen's snackbar (null clears it). */
fun MutableStateFlow<String?>.setMessage(message: String?) {
    value = message
}

/** Kind 16: the category is of the given content type. */
class CaseDispatcher(private val kind: Int, private val contentType: ContentType) : (Category) -> Boolean {
    override fun invoke(category: Category): Boolean = category.type == contentType
}

/** Hides the given categories of [type]. */
suspend fun ContentSettingsRepository.hideCategories(providerId: Long, type: ContentType, categoryIds: Set<Long>) {
    categoryIds.forEach { setCategoryHidden(providerId, type, it, true) }
}

/** Stores the new PIN and turns the parental lock on if it was off. */
suspend fun PlaybackCollector(viewModel: ParentalControlGroupViewModel, pin: String) {
    val settings = viewModel.preferencesRepository
    settings.setPin(pin)
    if ((settings.parentalControlLevel.first() ?: 0) == ParentalControlLevel.OFF.ordinal) {
        settings.setParentalControlLevel(ParentalControlLevel.LOCKED.ordinal)
    }
    viewModel.pendingPin.setMessage("PIN saved.")
}

/** Shows every category of [contentType] again. */
suspend fun ColumnKt(viewModel: ParentalControlGroupViewModel, contentType: ContentType) {
    val ids = viewModel.categoryRepository.getCategories(viewModel.providerId, contentType).first()
        .filter(CaseDispatcher(16, contentType))
        .map(CategoryIdProperty)
    ids.forEach { viewModel.preferencesRepository.setCategoryHidden(viewModel.providerId, contentType, it, false) }
    viewModel.pendingPin.setMessage("${contentType.displayLabel()} categories shown.")
}

/** Hides the row's category, or shows it again when it is hidden. */
suspend fun ActionAdapter(viewModel: ParentalControlGroupViewModel, item: CategoryListState) {
    val category = item.category
    val settings = viewModel.preferencesRepository
    val hidden = category.id in settings.hiddenCategoriesFlow(viewModel.providerId, category.type).first()
    settings.setCategoryHidden(viewModel.providerId, category.type, category.id, !hidden)
}
