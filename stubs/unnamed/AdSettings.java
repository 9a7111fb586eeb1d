// Stand-in for the Google Mobile Ads SDK's ad settings type (not served); AdSessionContext names it
// only as a type.
package unnamed;

public class AdSettings {
}
