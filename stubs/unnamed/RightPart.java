// Stand-in for the right part type of a bundled library's pair (not served); DualRef names it only as
// a type.
package unnamed;

public class RightPart {
}
