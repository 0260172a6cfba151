package app.task;

/** The holder of a registered listener: the key it is registered under (null once unregistered). */
public final class ScoreState {
    public ProviderInsertAdapter insertAdapter;

    public ScoreState(ProviderInsertAdapter insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
