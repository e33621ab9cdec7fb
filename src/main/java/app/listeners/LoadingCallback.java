package app.listeners;

/**
 * Ignores the initialization status.
 */
public final class LoadingCallback implements h3.b_2 {

    @Override
    public void a(h3.a_2 p) {
    }

}
