// Stand-in for the Google Mobile Ads SDK's internal protobuf-lite message builder (not served): the
// message being built. Setters of the message classes write to it in place; prepareWrite is called
// before each, and build hands the message out.
package unnamed;

public class MessageBuilder {
    public Object message;
    private boolean built;

    public MessageBuilder(Object message) {
        this.message = message;
    }

    /**
     * Writing after build throws here, while protobuf-lite copies the built message and goes on
     * writing to the copy.
     */
    public final void prepareWrite() {
        if (built) {
            throw new IllegalStateException("Message already built");
        }
    }

    public final Object build() {
        built = true;
        return message;
    }
}
