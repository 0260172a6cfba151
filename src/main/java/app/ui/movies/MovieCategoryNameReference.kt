package app.ui.movies

import com.bririro.domain.model.Movie

// Property reference to a movie's category name
val categoryNameRef = Movie::categoryName
