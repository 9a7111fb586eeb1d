// Stand-in for the ads SDK's internal result filter (not served): keeps the value that passed the
// filter step.
package unnamed;

public class ResultFilter {
    public Object value;
}
