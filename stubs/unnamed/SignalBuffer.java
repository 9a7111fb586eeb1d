// Stand-in for the ads SDK's internal signal buffer (not served): the last stack trace given.
package unnamed;

import java.util.List;

public class SignalBuffer {
    public List stack;
}
