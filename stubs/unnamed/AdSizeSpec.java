// Stand-in for the Google Mobile Ads SDK's ad size description (not served): a fluid size or a width
// and height in dp.
package unnamed;

public final class AdSizeSpec {
    public boolean fluid;
    public int width;
    public int height;
}
