// Stand-in for the Google Mobile Ads SDK's lite-SDK flag definitions (not served).
package unnamed;

public final class LiteSdkFlags {
    public static final LongFlag liteSdkVersion = new LongFlag("gads:lite_sdk:version", 0L);
    public static final BooleanFlag useLiteSdkVersion = new BooleanFlag("gads:lite_sdk:use_version", false);
    public static final BooleanFlag useLiteAdapterCreator = new BooleanFlag("gads:lite_sdk:use_adapter_creator", false);
}
