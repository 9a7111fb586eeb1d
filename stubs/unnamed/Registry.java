// Stand-in for the ads SDK's internal registry of settings (not served): the current settings
// snapshot holds the token.
package unnamed;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public final Settings settings = new Settings();

    public static final class Settings {
        private final Store store = new Store();

        public Store store() {
            return store;
        }
    }

    public static final class Store {
        private final Snapshot current = new Snapshot();

        public Snapshot current() {
            return current;
        }
    }

    public static final class Snapshot {
        public volatile String token;
    }
}
