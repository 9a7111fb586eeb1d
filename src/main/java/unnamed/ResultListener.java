/*
 * Listener with a per-value onResult callback and an argument-less onFinished callback.
 */
package unnamed;

public interface ResultListener {

    void onFinished();

    void onResult(Object value);

}
