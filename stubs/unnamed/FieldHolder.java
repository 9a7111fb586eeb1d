// Stand-in for the Google Mobile Ads SDK's holder of an injected value (not served).
package unnamed;

public final class FieldHolder {
    public Object value;
}
