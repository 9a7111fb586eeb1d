// Stand-in for the function type of the Google Mobile Ads SDK's future chains (not served): the one
// call that LegacyFlowMapper implements.
package unnamed;

public interface Mapper {
    Object apply(Object input);
}
