package unnamed;

/**
 * AdsBaseWrapper passes the same value to the base class from both constructors.
 */
public final class AdsBaseWrapper extends MessageBuilder implements ProtoMessageView {

    public AdsBaseWrapper() {
        super(com.google.android.gms.internal.ads.h.z());
    }

    /**
     * The int argument is ignored. This constructor behaves exactly like the no-argument one.
     */
    public AdsBaseWrapper(int i) {
        super(com.google.android.gms.internal.ads.h.z());
    }

}
