// Stand-in for a Google Mobile Ads SDK singleton (not served) that R8 merged into AdsSdkWrapper's
// fields.
package unnamed;

public final class DefaultTarget {
    public static final DefaultTarget INSTANCE = new DefaultTarget();
}
