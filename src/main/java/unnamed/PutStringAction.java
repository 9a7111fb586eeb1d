/*
 * A Kotlin function reference to RoomPreferenceDataStore.putString with two arguments. invoke
 * casts both arguments to String, calls putString on the bound store and returns Unit.
 */
package unnamed;

import io.nekohasekai.sagernet.database.preference.RoomPreferenceDataStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PutStringAction extends FunctionReferenceImpl implements Function2 {
    public PutStringAction(RoomPreferenceDataStore store) {
        super(2, store, RoomPreferenceDataStore.class, "putString", "putString(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object key, Object value) {
        ((RoomPreferenceDataStore) receiver).putString((String) key, (String) value);
        return Unit.INSTANCE;
    }
}
