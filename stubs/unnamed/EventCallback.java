// Stand-in for a Google Mobile Ads SDK listener callback (not served) that R8 merged with others
// and picks by kind; kind 3 delivers a visibility event.
package unnamed;

public final class EventCallback implements ListenerAction {
    public final int kind;
    public final Object payload;

    public EventCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void deliverError(Object listener) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown callback kind " + kind);
        }
        ((VisibilityListener) listener).onEvent((VisibilityEvent) payload);
    }
}
