/*
 * Holds the resumed value and the label for a suspended EspnSportsRepository.fetchF1News call.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportsContinuation extends ContinuationImpl {
    public EspnSportsRepository owner;

    public Object result;

    public final EspnSportsRepository repository;

    public int label;

    /**
     * The constructor sets only repository, which is the field that invokeSuspend calls
     * fetchF1News through.
     */
    public SportsContinuation(EspnSportsRepository espnSportsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = espnSportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchF1News(this);
    }
}
