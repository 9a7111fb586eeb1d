// Stand-in for a Google Mobile Ads SDK singleton (not served) that R8 merged into AdsSdkWrapper's
// fields.
package unnamed;

public final class DefaultSource {
    public static final DefaultSource INSTANCE = new DefaultSource();
}
