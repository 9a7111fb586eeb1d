package unnamed;

public final class SlotBuffer {
    public final ExecutionContext parent;
    public final Object[] values;
    public final ContextSlot<Object>[] waiters;
    public int index;

    @SuppressWarnings("unchecked")
    public SlotBuffer(ExecutionContext parent, int count) {
        this.parent = parent;
        this.values = new Object[count];
        this.waiters = (ContextSlot<Object>[]) new ContextSlot[count];
    }
}
