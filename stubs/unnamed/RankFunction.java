// Stand-in for the Google Mobile Ads SDK's internal ranking of candidates (not served).
package unnamed;

public interface RankFunction {
    int rank(Object candidate);
}
