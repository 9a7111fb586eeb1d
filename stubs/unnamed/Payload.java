// Stand-in for the Google Mobile Ads SDK's signal payload (not served): the value a signal carries.
package unnamed;

public class Payload {
    public String value;
}
