// Stand-in for the Google Mobile Ads SDK's internal operation on its database (not served).
package unnamed;

public interface DbOperation {
    Object apply(Object database);
}
