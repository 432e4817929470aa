package app.ui;

/**
 * A shared stateless instance that ignores consent errors.
 */
public final class NoOpConsentListener implements g.d.b.e.b.a {

    public static final NoOpConsentListener INSTANCE = new NoOpConsentListener();

    @Override
    public final void a(g.d.b.e.d error) {
    }

}
