package unnamed;

import io.nekohasekai.sagernet.database.preference.SettingsStore;

public final class PutStringAction extends tt implements ht {
    public PutStringAction(SettingsStore store) {
        super(store, "putString", "putString(Ljava/lang/String;Ljava/lang/String;)V");
    }

    /**
     * Both arguments are cast to String, so any other type throws ClassCastException before the
     * store is written.
     */
    @Override
    public final Object g(Object key, Object value) {
        String key2;
        String value2;
        key2 = (String) key;
        value2 = (String) value;
        ((we0) m).i(key2, value2);
        return gx0.a;
    }
}
