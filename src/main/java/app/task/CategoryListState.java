package app.task;

/** ServiceCall's status mapper, which its onStatus requires. */
public final class CategoryListState {
}
