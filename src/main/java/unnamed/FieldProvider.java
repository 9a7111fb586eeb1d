/*
 * Returns the holder's value as it stands at each create() call, not at construction time.
 */
package unnamed;

public final class FieldProvider implements InstanceFactory {
    public final FieldHolder holder;

    public FieldProvider(FieldHolder fieldHolder) {
        this.holder = fieldHolder;
    }

    @Override
    public final Object create() {
        return this.holder.value;
    }
}
