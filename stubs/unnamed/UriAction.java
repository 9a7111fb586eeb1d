// Stand-in for the ads SDK's internal one-call action on a uri (not served): provide() runs it and
// gives its result.
package unnamed;

public interface UriAction {
    Object provide();
}
