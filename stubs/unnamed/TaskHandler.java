// Stand-in for the Google Mobile Ads SDK's task result handler (not served).
package unnamed;

public interface TaskHandler {
    void deliver(int code, TaskResult result, TaskRequest request, TaskCallback callback);
}
