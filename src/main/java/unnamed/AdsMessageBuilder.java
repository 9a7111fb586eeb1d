package unnamed;

/**
 * AdsMessageBuilder passes the same value to the base class from both constructors.
 */
public final class AdsMessageBuilder extends MessageBuilder implements ProtoMessageView {

    /**
     * Both constructors call h.z() afresh on each construction.
     */
    public AdsMessageBuilder() {
        super(com.google.android.gms.internal.ads.h.z());
    }

    /**
     * The int argument is ignored. This constructor behaves exactly like the no-argument one.
     */
    public AdsMessageBuilder(int i) {
        super(com.google.android.gms.internal.ads.h.z());
    }

}
