/*
 * Continuation for MoviesViewModel.loadCatalog. When the suspended load resumes, invokeSuspend
 * saves the result and sets the sign bit of label. It then calls loadCatalog again with this
 * object, passing null for the other two arguments.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoviesViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MovieCatalogParams state;
    public final MoviesViewModel viewModel;

    public MoviesViewModelContinuation(MoviesViewModel moviesViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MoviesViewModel.loadCatalog(this.viewModel, null, null, this);
    }
}
