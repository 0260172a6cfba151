/*
 * Turns pairs of upstream values into the request or state object a screen needs next. It covers
 * ten cases: guide requests, category lists for home and player, movie and series catalog
 * parameters, settings state, parental group state and a profile-member triple. The constructor
 * fixes a variant number and a receiver of the matching type. invoke builds a fresh instance that
 * carries its two arguments in first and second, and invokeSuspend switches on the variant to
 * compute the result. No branch waits on anything, so every call finishes inside invoke and
 * returns the computed value rather than a suspension marker.
 */
package app.guide;

import kotlin.collections.SetsKt;

import app.util.CategoryFilterHelper;
import app.home.flow.CategorySelectionContext;
import app.ui.movies.MovieBrowseSelection;
import app.ui.movies.MovieCatalogDependencies;
import app.ui.movies.MovieCatalogParams;
import app.ui.movies.MovieCategorySelectionDependencies;
import app.ui.movies.SelectedMovieCategoryRequest;
import app.ui.series.M3uLibraryFilterArgs;
import app.ui.series.SelectedSeriesCategoryRequest;
import app.ui.series.SeriesCatalogDependencies;
import app.ui.series.SeriesCatalogParams;
import app.ui.series.SeriesCategorySelectionDependencies;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import parentalcontrol.ParentalGroupState;

import com.bririro.app.ui.screens.epg.EpgViewModel;
import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.CombinedCategory;
import com.bririro.domain.model.CombinedM3uProfileMember;
import com.bririro.domain.model.ContentType;
import com.bririro.domain.model.Provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryLoadContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the first of the two inputs for one run. invoke writes it on the fresh instance before
     * invokeSuspend reads it, and it stays null on the instance that only acts as a factory.
     */
    public Object first;
    public Object second;
    /**
     * Picks the branch in both invoke and invokeSuspend: 0 is the guide, 1 home, 2 and 3 movies, 4
     * player, 5 and 6 series, 7 settings and 8 the parental group. Any other value takes the
     * default branch.
     */
    public final int variant;
    /**
     * Its type must match the variant: EpgViewModel for 0, HomeViewModel for 1, Provider for 2, 3,
     * 5 and 6, PlayerViewModel for 4, SettingsViewModel for 7, ParentalControlGroupViewModel for
     * 8, and CombinedM3uProfileMember otherwise. A mismatch surfaces as a ClassCastException at
     * the cast in invoke.
     */
    public final Object receiver;

    /**
     * The arity 3 given to the superclass matches the three invoke arguments: two inputs plus the
     * continuation that receives the result.
     */
    public CategoryLoadContinuation(Object receiver, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                GuideCategoryData categoryData = (GuideCategoryData) obj;
                GuideSelectionRequest selectionRequest = (GuideSelectionRequest) obj2;
                Continuation continuation = (Continuation) obj3;
                // The receiver is cast before the copy is made, so a wrong receiver type fails
                // here, before any input is read.
                CategoryLoadContinuation next = new CategoryLoadContinuation((EpgViewModel) this.receiver, continuation, 0);
                next.first = categoryData;
                next.second = selectionRequest;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                List categories = (List) obj;
                List custom = (List) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((HomeViewModel) this.receiver, continuation, 1);
                next.first = categories;
                next.second = custom;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                MovieCatalogDependencies catalogDependencies = (MovieCatalogDependencies) obj;
                String query = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((Provider) this.receiver, continuation, 2);
                next.first = catalogDependencies;
                next.second = query;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                MovieCategorySelectionDependencies categoryDependencies = (MovieCategorySelectionDependencies) obj;
                MovieBrowseSelection movieBrowseSelection = (MovieBrowseSelection) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((Provider) this.receiver, continuation, 3);
                next.first = categoryDependencies;
                next.second = movieBrowseSelection;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                List categories = (List) obj;
                List custom = (List) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((PlayerViewModel) this.receiver, continuation, 4);
                next.first = categories;
                next.second = custom;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                SeriesCatalogDependencies seriesDependencies = (SeriesCatalogDependencies) obj;
                String query = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((Provider) this.receiver, continuation, 5);
                next.first = seriesDependencies;
                next.second = query;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                SeriesCategorySelectionDependencies seriesCategoryDependencies = (SeriesCategorySelectionDependencies) obj;
                M3uLibraryFilterArgs m3uLibraryFilterArgs = (M3uLibraryFilterArgs) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((Provider) this.receiver, continuation, 6);
                next.first = seriesCategoryDependencies;
                next.second = m3uLibraryFilterArgs;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                List categories = (List) obj;
                List custom = (List) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((SettingsViewModel) this.receiver, continuation, 7);
                next.first = categories;
                next.second = custom;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                Triple groupDraft = (Triple) obj;
                String query = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                CategoryLoadContinuation next = new CategoryLoadContinuation((ParentalControlGroupViewModel) this.receiver, continuation, 8);
                next.first = groupDraft;
                next.second = query;
                return next.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                List custom = (List) obj;
                Set assignedIds = (Set) obj2;
                Continuation continuation = (Continuation) obj3;
                // Any variant outside 0 to 8 is rebuilt as 9, so it keeps landing in the default
                // branch of invokeSuspend.
                CategoryLoadContinuation next = new CategoryLoadContinuation((CombinedM3uProfileMember) this.receiver, continuation, 9);
                next.first = custom;
                next.second = (Set) assignedIds;
                return next.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                GuideCategoryData guideCategoryData = (GuideCategoryData) this.first;
                GuideSelectionRequest guideSelectionRequest = (GuideSelectionRequest) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure. invoke always passes Unit, so this
                // matters only if the instance is resumed some other way.
                ResultKt.throwOnFailure(obj);
                Iterable providerCategories = guideCategoryData.providerCategories;
                ArrayList arrayList = new ArrayList();
                for (Object item : providerCategories) {
                    // Skip the synthetic "All Channels" entry
                    if (((Category) item).getId() != -1000000L) {
                        arrayList.add(item);
                    }
                }
                // Removes hidden categories and orders the rest by the stored sort mode before the
                // guide list is assembled.
                List list = CategoryFilterHelper.filterCategories(arrayList, guideCategoryData.hiddenCategoryIds, guideCategoryData.sortMode);
                List list2 = guideCategoryData.customCategories;
                boolean z = guideCategoryData.showAllChannels;
                EpgViewModel epgViewModel = (EpgViewModel) this.receiver;
                // The guide's own list is built from the filtered provider categories, the custom
                // categories and the show-all flag; the selection below is resolved against that
                // list.
                List categoryListBuildCategories = EpgViewModel.buildCategories(epgViewModel, list, list2, z);
                long j = guideSelectionRequest.requestedCategoryId;
                Set set = guideSelectionRequest.unlockedCategoryIds;
                boolean isStartupSelection = guideSelectionRequest.isStartupSelection;
                // Chooses the category to open from the requested id, checked against the
                // assembled list and taking into account the parental level, the categories
                // already unlocked and whether this is the startup selection.
                long resolvedCategoryId = EpgViewModel.resolveSelectedCategory(epgViewModel, j, categoryListBuildCategories, guideSelectionRequest.parentalControlLevel, set, isStartupSelection);
                // Example: an anchor of 7200000 ms gives a window from 3600000 to 136800000 ms.
                long anchorTime = guideSelectionRequest.anchorTime;
                int parentalControlLevel = guideSelectionRequest.parentalControlLevel;
                boolean favoritesOnly = guideSelectionRequest.favoritesOnly;
                Set hiddenCategoryIds = guideCategoryData.hiddenCategoryIds;
                // The guide window spans one hour before the anchor time to 36 hours after it
                return new GuideBaseRequest(categoryListBuildCategories, hiddenCategoryIds, resolvedCategoryId, parentalControlLevel, anchorTime, favoritesOnly, anchorTime - 3600000L, anchorTime + 129600000L);
            }
            case 1: {
                Iterable combinedCategories = (List) this.first;
                Iterable customCategories = (List) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Sizes the id map for the number of combined categories so it need not rehash
                // while filling, with a floor of 16; an empty input still gets capacity 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(combinedCategories, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Keyed by category id in input order. If two entries share an id, the later one
                // replaces the value but the key keeps its first position.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object item : combinedCategories) {
                    linkedHashMap.put(Long.valueOf(((CombinedCategory) item).getCategory().getId()), item);
                }
                ((HomeViewModel) this.receiver).channelsById = linkedHashMap;
                ContentType type = ContentType.LIVE;
                Category category = new Category(-998L, 0L, "Recent", null, type, true, 0, false, false, 394, null);
                int totalCount = 0;
                // All Channels carries the sum of every provider category's count; counts of 10, 5
                // and 0 give 15, and an empty input gives 0.
                for (CombinedCategory combinedCategory : (Iterable<CombinedCategory>) combinedCategories) {
                    totalCount = combinedCategory.getCategory().getCount() + totalCount;
                }
                Category category2 = new Category(-1000000L, 0L, "All Channels", null, type, false, totalCount, false, false, 426, null);
                // The list is filled through a builder and made read-only by build at the end.
                List mutableCategoryListCreate = CollectionsKt.createListBuilder();
                // Looks for the first custom category with id -999 so it can lead the list; when
                // there is none, nothing takes its place.
                Iterator iterator = customCategories.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((Category) found).getId() != -999L);
                Category category3 = (Category) found;
                if (category3 != null) {
                    mutableCategoryListCreate.add(category3);
                }
                // Recent always follows that entry, or comes first when that entry is absent.
                mutableCategoryListCreate.add(category);
                ArrayList arrayList2 = new ArrayList();
                // The remaining custom categories keep their order. Every -999 entry is dropped
                // here, so at most the one found above appears.
                for (Object item : customCategories) {
                    if (((Category) item).getId() != -999L) {
                        arrayList2.add(item);
                    }
                }
                mutableCategoryListCreate.addAll(arrayList2);
                mutableCategoryListCreate.add(category2);
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(combinedCategories, 10));
                for (CombinedCategory combinedCategory2 : (Iterable<CombinedCategory>) combinedCategories) {
                    arrayList3.add(combinedCategory2.getCategory());
                }
                // Resulting order for custom [A with id -999, B] and provider categories c1, c2:
                // A, Recent, B, All Channels, c1, c2.
                mutableCategoryListCreate.addAll(arrayList3);
                List built = CollectionsKt.build(mutableCategoryListCreate);
                // Only the list is filled in; the other fields of the selection context start as
                // null and an empty set.
                return new CategorySelectionContext(built, null, null, SetsKt.emptySet());
            }
            case 2: {
                MovieCatalogDependencies movieCatalogDependencies = (MovieCatalogDependencies) this.first;
                String query = (String) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                long id = ((Provider) this.receiver).getId();
                // Surrounding whitespace is removed before the query goes into the parameters, so
                // "  news " becomes "news" and an all-blank query becomes empty.
                String trimmedQuery = StringsKt.trim((CharSequence) query).toString();
                // Bundles the provider id with the catalog inputs exactly as they arrive; no
                // filtering or sorting happens here.
                return new MovieCatalogParams(id, (List) movieCatalogDependencies.allFavorites, (List) movieCatalogDependencies.customCategories, (List) movieCatalogDependencies.providerCategories, (Map) movieCatalogDependencies.providerCategoryCounts, movieCatalogDependencies.libraryCount, (Set) movieCatalogDependencies.hiddenCategoryIds, movieCatalogDependencies.categorySortMode, trimmedQuery);
            }
            case 3: {
                MovieCategorySelectionDependencies movieCategorySelectionDependencies = (MovieCategorySelectionDependencies) this.first;
                MovieBrowseSelection movieBrowseSelection = (MovieBrowseSelection) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                long id = ((Provider) this.receiver).getId();
                // Combines the provider id, the browse selection (category, load limit, query,
                // filter and sort) and the category inputs. Unlike the catalog variant, the query
                // is passed on untrimmed.
                return new SelectedMovieCategoryRequest(id, movieBrowseSelection.selectedCategory, movieBrowseSelection.loadLimit, movieBrowseSelection.query, movieBrowseSelection.filterType, movieBrowseSelection.sortBy, movieCategorySelectionDependencies.allFavorites, movieCategorySelectionDependencies.customCategories, movieCategorySelectionDependencies.providerCategories, (Set) movieCategorySelectionDependencies.hiddenCategoryIds);
            }
            case 4: {
                Iterable combinedCategories = (List) this.first;
                Iterable customCategories = (List) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(combinedCategories, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity);
                for (Object item : combinedCategories) {
                    linkedHashMap2.put(Long.valueOf(((CombinedCategory) item).getCategory().getId()), item);
                }
                ((PlayerViewModel) this.receiver).getClass();
                // Assembles the same order as the home variant: the -999 custom category if
                // present, Recent, the other custom categories, All Channels with the summed
                // count, then every provider category.
                List mutableCategoryListCreate2 = CollectionsKt.createListBuilder();
                Iterator iterator = customCategories.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((Category) found).getId() != -999L);
                Category category4 = (Category) found;
                if (category4 != null) {
                    mutableCategoryListCreate2.add(category4);
                }
                ContentType type = ContentType.LIVE;
                mutableCategoryListCreate2.add(new Category(-998L, 0L, "Recent", null, type, true, 0, false, false, 394, null));
                ArrayList arrayList4 = new ArrayList();
                for (Object item : customCategories) {
                    if (((Category) item).getId() != -999L) {
                        arrayList4.add(item);
                    }
                }
                mutableCategoryListCreate2.addAll(arrayList4);
                ContentType type1 = ContentType.LIVE;
                int totalCount = 0;
                for (CombinedCategory combinedCategory : (Iterable<CombinedCategory>) combinedCategories) {
                    totalCount = combinedCategory.getCategory().getCount() + totalCount;
                }
                mutableCategoryListCreate2.add(new Category(-1000000L, 0L, "All Channels", null, type1, false, totalCount, false, false, 426, null));
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(combinedCategories, 10));
                for (CombinedCategory combinedCategory4 : (Iterable<CombinedCategory>) combinedCategories) {
                    arrayList5.add(combinedCategory4.getCategory());
                }
                mutableCategoryListCreate2.addAll(arrayList5);
                List built = CollectionsKt.build(mutableCategoryListCreate2);
                // Returns the list paired with a null second value, where the home variant returns
                // a selection context.
                return new Pair(built, null);
            }
            case 5: {
                SeriesCatalogDependencies seriesCatalogDependencies = (SeriesCatalogDependencies) this.first;
                String query = (String) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                long id = ((Provider) this.receiver).getId();
                // As for movies, only the query is trimmed; the other series dependencies pass
                // through unchanged.
                String trimmedQuery = StringsKt.trim((CharSequence) query).toString();
                return new SeriesCatalogParams(id, seriesCatalogDependencies.allFavorites, seriesCatalogDependencies.customCategories, seriesCatalogDependencies.providerCategories, seriesCatalogDependencies.providerCategoryCounts, seriesCatalogDependencies.libraryCount, seriesCatalogDependencies.hiddenCategoryIds, seriesCatalogDependencies.categorySortMode, trimmedQuery);
            }
            case 6: {
                SeriesCategorySelectionDependencies seriesCategorySelectionDependencies = (SeriesCategorySelectionDependencies) this.first;
                M3uLibraryFilterArgs m3uLibraryFilterArgs = (M3uLibraryFilterArgs) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                long id = ((Provider) this.receiver).getId();
                // Mirrors the movie selection request but also carries the history field from the
                // dependencies.
                return new SelectedSeriesCategoryRequest(id, m3uLibraryFilterArgs.selectedCategory, m3uLibraryFilterArgs.loadLimit, m3uLibraryFilterArgs.query, m3uLibraryFilterArgs.filterType, m3uLibraryFilterArgs.sortBy, seriesCategorySelectionDependencies.allFavorites, seriesCategorySelectionDependencies.history, seriesCategorySelectionDependencies.customCategories, seriesCategorySelectionDependencies.providerCategories, seriesCategorySelectionDependencies.hiddenCategoryIds);
            }
            case 7: {
                Iterable combinedCategories = (List) this.first;
                List customCategories = (List) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Settings take plain categories, so each combined entry is unwrapped to its
                // Category, keeping the input order.
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(combinedCategories, 10));
                for (CombinedCategory combinedCategory5 : (Iterable<CombinedCategory>) combinedCategories) {
                    arrayList6.add(combinedCategory5.getCategory());
                }
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                // The settings state is built from the unwrapped categories and the custom list in
                // one call on the view model.
                return SettingsViewModel.buildSettingsState(settingsViewModel, arrayList6, customCategories);
            }
            case 8: {
                Triple groupDraft = (Triple) this.first;
                String str = (String) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The draft arrives as a triple of category list, count map and enabled flag; a
                // null flag would throw when unboxed.
                List categories = (List) groupDraft.getFirst();
                Map categoryCounts = (Map) groupDraft.getSecond();
                boolean enabled = (Boolean) groupDraft.getThird();
                ParentalControlGroupViewModel parentalControlGroupViewModel = (ParentalControlGroupViewModel) this.receiver;
                // Locked categories and the pending PIN are read from the view model's current
                // state at the time of the call, not taken from the inputs.
                Map lockedCategories = (Map) parentalControlGroupViewModel.lockedCategories.getValue();
                String pendingPin = (String) parentalControlGroupViewModel.pendingPin.getValue();
                return new ParentalGroupState(categories, categoryCounts, enabled, str, lockedCategories, pendingPin);
            }
            default: {
                List list9 = (List) this.first;
                Set set2 = (Set) (Set) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CombinedM3uProfileMember combinedM3uProfileMember = (CombinedM3uProfileMember) this.receiver;
                // Packs the receiver with the custom list and the assigned id set, unchanged, so
                // callers get all three together.
                return new Triple(combinedM3uProfileMember, list9, set2);
            }
        }
    }
}
