package app.sports.ui

import com.bririro.domain.model.sports.NewsHeadline

/** A news article of the sports views (the news feed's headline item). */
typealias SportsNewsArticle = NewsHeadline
