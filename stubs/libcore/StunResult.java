// Stand-in for the native proxy core libcore (cannot be had): the outcome of a STUN test.
package libcore;

public final class StunResult {
    public final boolean success;
    public final String text;

    StunResult(boolean success, String text) {
        this.success = success;
        this.text = text;
    }
}
