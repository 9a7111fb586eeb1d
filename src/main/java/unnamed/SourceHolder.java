/*
 * Wraps one SourceHandle as a BaseHolder, fixed at construction.
 */
package unnamed;

public final class SourceHolder extends BaseHolder {
    public final SourceHandle source;

    public SourceHolder(SourceHandle source) {
        this.source = source;
    }
}
