/*
 * Builder for one message type that hands the MessageBuilder base the same default instance from
 * either constructor.
 */
package unnamed;

public final class AdRequestBuilder extends MessageBuilder implements ProtoMessageView {
    public AdRequestBuilder() {
        super(com.google.android.gms.internal.ads.m1.A());
    }

    public AdRequestBuilder(int i) {
        super(com.google.android.gms.internal.ads.m1.A());
    }
}
