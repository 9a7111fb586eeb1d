// Stand-in for the ads SDK's protocol-buffer message builder base (not served; also written
// AdsWrapperBase, SignalBase): holds the message it builds, starting from a default instance.
package unnamed;

public class MessageBuilder {
    public Object message;

    public MessageBuilder(Object message) {
        this.message = message;
    }
}
