package app.sports.ui

/** The F1 tab's state under the name the sports screen gives it (F1UiState holds the fields). */
typealias F1LiveUiState = F1UiState
