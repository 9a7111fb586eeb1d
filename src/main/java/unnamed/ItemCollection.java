/*
 * A Container of E that is also a Component and supplies a SourceHandle.
 */
package unnamed;

public interface ItemCollection<E> extends Component, Container<E> {
    public abstract SourceHandle provideSource();
}
