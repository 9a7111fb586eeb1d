// Stand-in for the Google Mobile Ads SDK's internal banner component (not served).
package unnamed;

public interface BannerComponent {
    ErrorConverter errorConverter();
}
