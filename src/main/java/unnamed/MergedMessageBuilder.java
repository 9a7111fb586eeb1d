/*
 * Chooses the base builder's default message: an argument of 1 picks one, and any other value
 * picks the other.
 */
package unnamed;

public final class MergedMessageBuilder extends MessageBuilder implements ProtoMessageView {
    public MergedMessageBuilder(int i) {
        super(i != 1 ? com.google.android.gms.internal.ads.x.x() : com.google.android.gms.internal.ads.m0.x());
    }
}
