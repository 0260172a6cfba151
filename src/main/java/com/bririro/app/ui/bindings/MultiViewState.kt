package com.bririro.app.ui.bindings

import app.search.SearchInputRepository

/** The settings screen's name for its search input (the view-model scoped binding it takes). */
typealias MultiViewState = SearchInputRepository
