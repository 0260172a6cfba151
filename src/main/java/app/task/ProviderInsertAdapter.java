package app.task;

/** The key a registered listener is kept under (RegistrationCall's unregister key). */
public final class ProviderInsertAdapter {
}
