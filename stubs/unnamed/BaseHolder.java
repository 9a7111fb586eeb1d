// Stand-in for the library base class of SourceHolder (not served): adds nothing.
package unnamed;

public class BaseHolder {
}
