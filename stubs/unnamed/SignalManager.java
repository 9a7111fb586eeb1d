// Stand-in for the ads SDK's internal signal manager (not served): the logger of signal timings.
package unnamed;

public class SignalManager {
    public final SignalLogger logger;

    public SignalManager(SignalLogger logger) {
        this.logger = logger;
    }
}
