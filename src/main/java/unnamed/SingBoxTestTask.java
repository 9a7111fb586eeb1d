/*
 * Test task for a proxy profile. prepare builds the config from the profile, and execute then
 * creates a sing-box instance from that config's JSON and marks it for testing, so prepare must
 * run first.
 */
package unnamed;

import libcore.Libcore;

public final class SingBoxTestTask extends ProfileTestBase {
    public final String label;
    public final int attempts;

    public SingBoxTestTask(io.nekohasekai.sagernet.database.ProxyEntity profile, String label, int attempts) {
        super(profile);
        this.label = label;
        this.attempts = attempts;
    }

    @Override
    public void prepare() {
        config = ConfigBuilder.buildConfig(profile, true, 4);
    }

    @Override
    public Object execute(ProfileTestBase.ExecutionState state) {
        // Create a new sing-box instance for testing
        box = Libcore.newSingBoxInstance(getConfig().json);
        // Mark the instance as a test instance
        getBox().setForTest(true);
        return kotlin.Unit.INSTANCE;
    }
}
