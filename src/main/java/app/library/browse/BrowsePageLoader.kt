/*
 * Runs one keyset page query against a Room database, for either the library cache or the series
 * repository. invoke picks one of six cases from caseIndex and casts owner and cursor to the types
 * that case expects. It then chooses among four query objects, depending on whether the browse
 * query has a category and whether a cursor was given. The chosen query runs through
 * performSuspending on the repository's database, and its result is returned untyped. The loader
 * keeps only its three constructor values, so each call depends on them plus the offset and cursor
 * passed in.
 */
package app.library.browse

import androidx.room.util.performSuspending
import app.data.query.BrowsePageQuery
import app.data.query.BrowseQuery2
import app.data.query.BrowseRatingQuery
import app.data.query.CategoryFirstPageQuery
import app.data.query.CategoryNameRangeQuery
import app.data.query.FirstPageQuery
import app.data.query.LibraryDatabaseImpl
import app.data.query.MovieCategoryPageQuery
import app.data.query.ProgrammeBrowseQueryFunction
import app.data.query.RatingPageQuery
import app.data.query.SeriesDaoImpl
import com.bririro.domain.model.LibraryBrowseQuery

/**
 * Loads one keyset page of the library. [caseIndex] picks the repository and sort order;
 * a null cursor loads the first page, otherwise the page after the cursor.
 */
class BrowsePageLoader(
	private val owner: Any,
	private val browseQuery: LibraryBrowseQuery,
	private val caseIndex: Int,
) {
	/**
	 * The offset goes unchanged into every query. The return value is whatever performSuspending
	 * yields for the chosen query object, so callers must know which result type each caseIndex
	 * produces.
	 */
	suspend operator fun invoke(offset: Int, cursor: Any?): Any? {
		// Cases 0 to 2 use LibraryCacheRepository with NameCursor, RatingCursor and FreshCursor.
		// Case 3 and the else branch use SeriesRepository with NameCursor2, RatingCursor2 and
		// FreshCursor2. Any caseIndex other than 0 to 4, negatives included, takes the else
		// branch.
		return when (caseIndex) {
			0 -> {
				val providerId = browseQuery.providerId
				// The nullable cast lets a null cursor through as the first-page signal. A cursor
				// of any other type throws ClassCastException before a query is built.
				val typedCursor = cursor as NameCursor?
				val repository = owner as LibraryCacheRepository
				val dao = repository.database
				val categoryId = browseQuery.categoryId
				// For example, with no category and no cursor, case 0 runs FirstPageQuery(offset,
				// 12, providerId). With a category but no cursor, it runs CategoryFirstPageQuery
				// with the same 12 and the category id added.
				if (categoryId == null) {
					if (typedCursor == null) {
						val source = dao as LibraryDatabaseImpl
						// Every query in this method goes through performSuspending with the same two
						// flags, true then false; only the database and the query object differ
						// from branch to branch.
						performSuspending(
							source.database,
							true,
							false,
							FirstPageQuery(offset, 12, providerId),
						)
					} else {
						val source = dao as LibraryDatabaseImpl
						// The cursor's name and id are passed as the keyset position, in that
						// order. The trailing 1 differs from the 2 that case 3 passes to the same
						// BrowseQuery2 constructor.
						performSuspending(
							source.database,
							true,
							false,
							BrowseQuery2(providerId, typedCursor.name, typedCursor.id, offset, 1),
						)
					}
				} else if (typedCursor == null) {
					val source = dao as LibraryDatabaseImpl
					performSuspending(
						source.database,
						true,
						false,
						CategoryFirstPageQuery(offset, 12, providerId, categoryId),
					)
				} else {
					val source = dao as LibraryDatabaseImpl
					performSuspending(
						source.database,
						true,
						false,
						BrowsePageQuery(providerId, categoryId, typedCursor.name, typedCursor.id, offset, 0),
					)
				}
			}
			// Same four-way branching as case 0, but the keyset cursor also carries a rating,
			// which the later-page queries take ahead of name and id.
			1 -> {
				val providerId = browseQuery.providerId
				val typedCursor = cursor as RatingCursor?
				val repository = owner as LibraryCacheRepository
				val dao = repository.database
				val categoryId = browseQuery.categoryId
				if (categoryId == null) {
					if (typedCursor == null) {
						val source = dao as LibraryDatabaseImpl
						performSuspending(
							source.database,
							true,
							false,
							FirstPageQuery(offset, 11, providerId),
						)
					} else {
						val source = dao as LibraryDatabaseImpl
						// BrowseRatingQuery gets a trailing 0 here, while case 4 passes 1 to the
						// same constructor.
						performSuspending(
							source.database,
							true,
							false,
							BrowseRatingQuery(providerId, typedCursor.rating, typedCursor.name, typedCursor.id, offset, 0),
						)
					}
				} else if (typedCursor == null) {
					val source = dao as LibraryDatabaseImpl
					performSuspending(
						source.database,
						true,
						false,
						CategoryFirstPageQuery(offset, 11, providerId, categoryId),
					)
				} else {
					val source = dao as LibraryDatabaseImpl
					performSuspending(
						source.database,
						true,
						false,
						RatingPageQuery(providerId, categoryId, typedCursor.rating, typedCursor.name, typedCursor.id, offset, 0),
					)
				}
			}
			// Here the two first-page queries get different integers: 3 without a category and 5
			// with one. Cases 0 and 1 use one value for both.
			2 -> {
				val providerId = browseQuery.providerId
				val typedCursor = cursor as FreshCursor?
				val repository = owner as LibraryCacheRepository
				val dao = repository.database
				val categoryId = browseQuery.categoryId
				if (categoryId == null) {
					if (typedCursor == null) {
						val source = dao as LibraryDatabaseImpl
						performSuspending(
							source.database,
							true,
							false,
							FirstPageQuery(offset, 3, providerId),
						)
					} else {
						val source = dao as LibraryDatabaseImpl
						// The cursor fields are read into locals because the two constructors
						// below take them in different orders. ProgrammeBrowseQueryFunction wants
						// releaseDate, name, addedAt, id, while MovieCategoryPageQuery wants
						// addedAt, releaseDate, name, id. Keep each call's own order when editing.
						val releaseDate = typedCursor.releaseDate
						val name = typedCursor.name
						val id = typedCursor.id
						val addedAt = typedCursor.addedAt
						performSuspending(
							source.database,
							true,
							false,
							ProgrammeBrowseQueryFunction(providerId, releaseDate, name, addedAt, id, offset),
						)
					}
				} else if (typedCursor == null) {
					val source = dao as LibraryDatabaseImpl
					performSuspending(
						source.database,
						true,
						false,
						CategoryFirstPageQuery(offset, 5, providerId, categoryId),
					)
				} else {
					val source = dao as LibraryDatabaseImpl
					val releaseDate = typedCursor.releaseDate
					val name = typedCursor.name
					val id2 = typedCursor.id
					val addedAt = typedCursor.addedAt
					performSuspending(
						source.database,
						true,
						false,
						MovieCategoryPageQuery(providerId, categoryId, addedAt, releaseDate, name, id2, offset),
					)
				}
			}
			3 -> {
				val providerId = browseQuery.providerId
				// Series cases read repository.source cast to SeriesDaoImpl rather than
				// repository.database.
				val typedCursor = cursor as NameCursor2?
				val repository = owner as SeriesRepository
				// repository.source is read once and cast separately in each branch, so a source
				// that is not a SeriesDaoImpl fails only when a query is about to run.
				val dao = repository.source
				val categoryId = browseQuery.categoryId
				if (categoryId == null) {
					if (typedCursor == null) {
						val source = dao as SeriesDaoImpl
						performSuspending(
							source.database,
							true,
							false,
							FirstPageQuery(offset, 22, providerId),
						)
					} else {
						val source = dao as SeriesDaoImpl
						performSuspending(
							source.database,
							true,
							false,
							BrowseQuery2(providerId, typedCursor.name, typedCursor.id, offset, 2),
						)
					}
				} else if (typedCursor == null) {
					val source = dao as SeriesDaoImpl
					performSuspending(
						source.database,
						true,
						false,
						CategoryFirstPageQuery(offset, 22, providerId, categoryId),
					)
				} else {
					// Case 3 reuses BrowsePageQuery from case 0 with the same argument layout,
					// changing only the trailing integer from 0 to 2.
					val source = dao as SeriesDaoImpl
					performSuspending(
						source.database,
						true,
						false,
						BrowsePageQuery(providerId, categoryId, typedCursor.name, typedCursor.id, offset, 2),
					)
				}
			}
			4 -> {
				val providerId = browseQuery.providerId
				val typedCursor = cursor as RatingCursor2?
				val repository = owner as SeriesRepository
				val dao = repository.source
				val categoryId = browseQuery.categoryId
				if (categoryId == null) {
					if (typedCursor == null) {
						val source = dao as SeriesDaoImpl
						performSuspending(
							source.database,
							true,
							false,
							FirstPageQuery(offset, 23, providerId),
						)
					} else {
						val source = dao as SeriesDaoImpl
						performSuspending(
							source.database,
							true,
							false,
							BrowseRatingQuery(providerId, typedCursor.rating, typedCursor.name, typedCursor.id, offset, 1),
						)
					}
				} else if (typedCursor == null) {
					val source = dao as SeriesDaoImpl
					// Case 4 passes 13 for the category first page but 23 for the uncategorised
					// one, so the two values must be changed separately.
					performSuspending(
						source.database,
						true,
						false,
						CategoryFirstPageQuery(offset, 13, providerId, categoryId),
					)
				} else {
					val source = dao as SeriesDaoImpl
					performSuspending(
						source.database,
						true,
						false,
						RatingPageQuery(providerId, categoryId, typedCursor.rating, typedCursor.name, typedCursor.id, offset, 1),
					)
				}
			}
			else -> {
				// The else branch pages by a cursor holding lastModified, name and id. With no
				// category, its first page gets 15; with a category, 21.
				val providerId = browseQuery.providerId
				val typedCursor = cursor as FreshCursor2?
				val repository = owner as SeriesRepository
				val dao = repository.source
				val categoryId = browseQuery.categoryId
				if (categoryId == null) {
					if (typedCursor == null) {
						val source = dao as SeriesDaoImpl
						performSuspending(
							source.database,
							true,
							false,
							FirstPageQuery(offset, 15, providerId),
						)
					} else {
						val source = dao as SeriesDaoImpl
						val name = typedCursor.name
						val id = typedCursor.id
						val lastModified = typedCursor.lastModified
						// BrowsePageQuery is reused here with lastModified in its second argument
						// and a trailing 1, unlike cases 0 and 3, which pass categoryId there.
						performSuspending(
							source.database,
							true,
							false,
							BrowsePageQuery(providerId, lastModified, name, id, offset, 1),
						)
					}
				} else if (typedCursor == null) {
					val source = dao as SeriesDaoImpl
					performSuspending(
						source.database,
						true,
						false,
						CategoryFirstPageQuery(offset, 21, providerId, categoryId),
					)
				} else {
					val source = dao as SeriesDaoImpl
					val name = typedCursor.name
					val id2 = typedCursor.id
					val lastModified = typedCursor.lastModified
					// CategoryNameRangeQuery takes lastModified after the category id and before
					// name and id, matching the order the cursor fields are read above.
					performSuspending(
						source.database,
						true,
						false,
						CategoryNameRangeQuery(providerId, categoryId, lastModified, name, id2, offset),
					)
				}
			}
		}
	}
}
