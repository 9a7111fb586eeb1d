// Stand-in for the ads SDK's internal signal failure (not served).
package unnamed;

public class SignalException extends Exception {
}
