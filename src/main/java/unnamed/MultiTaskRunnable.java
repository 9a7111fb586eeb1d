/*
 * Runs one of four small jobs, chosen by kind, on two untyped operands. Kind 0 loads an HTML
 * string into a controller's WebView. Kind 1 completes a task with the stored token. Kind 2 posts
 * a wrapped status callback to a service queue. Any other kind resolves an app set ID from shared
 * preferences: it reuses the stored ID while it is recent enough, and otherwise generates, stores
 * and timestamps a new one. Each branch casts first and second to the types that branch expects,
 * so the constructor's caller must pair kind with matching operand types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Operands whose meaning depends on kind; a mismatched pair fails with a ClassCastException
     * inside run.
     */
    public final Object first, second;
    /**
     * Selects the branch in run: 0, 1 and 2 are specific jobs, and every other value takes the app
     * set ID path.
     */
    public final int kind;

    public MultiTaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object first = this.first, second = this.second;
        switch (kind) {
            case 0: {
                WebViewController controller = (WebViewController) first;
                String str = (String) second;
                controller.container.webView.loadData(str, "text/html", "UTF-8");
                break;
            }
            case 1: {
                TaskCompletionSource completionSource = (TaskCompletionSource) second;
                // The token is read fresh from the current settings each time the job runs, so it
                // reflects whatever is stored at that moment.
                String token = Registry.INSTANCE.settings.store().current().token;
                // Both null and empty tokens fail the task, with a message-less Exception.
                if (!TextUtils.isEmpty(token)) {
                    completionSource.setResult(token);
                } else {
                    completionSource.setException(new Exception());
                }
                break;
            }
            case 2: {
                ClientHolder holder = (ClientHolder) first;
                StatusCallback connectionCallbacks = (StatusCallback) second;
                // These getClass calls only force a NullPointerException early if the holder,
                // manager or service is null.
                holder.getClass();
                TaskManager taskManager = (TaskManager) holder.manager;
                taskManager.getClass();
                ServiceHost service = taskManager.service;
                service.getClass();
                CallbackTask task = new CallbackTask(connectionCallbacks);
                MessageQueue queue = service.queue;
                // The task is enqueued under code 25 and then flushed at once, so it does not wait
                // for a later flush.
                queue.post(25, task);
                queue.flush();
                break;
            }
            default: {
                AppSetIdService appSetIdInfoService = (AppSetIdService) first;
                ResultHolder responseWrapper = (ResultHolder) second;
                Context context = appSetIdInfoService.context;
                String string = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getString("app_set_id", null);
                // A missing last-used time reads as -1; this makes the expiry below -1, so the
                // stored ID is treated as expired.
                long lastUsedTime = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1);
                // Example: a last-used time of 1000 gives a limit of 33696001000 ms; once the
                // current time passes that limit, a new ID is generated.
                long maxLastUsedTimeMillis = lastUsedTime != -1 ? 33696000000L + lastUsedTime : -1;
                // The stored ID is reused only if it exists and has not expired; otherwise the
                // else branch replaces it.
                if (string != null && System.currentTimeMillis() <= maxLastUsedTimeMillis) {
                    try {
                        // A failure while recording usage fails the task, and run returns without
                        // producing any ID.
                        AppSetIdService.recordUsage(context);
                    } catch (AppSetIdException exception) {
                        responseWrapper.task.setException(exception);
                        return;
                    }
                } else {
                    // A random UUID string becomes the new ID. It is stored with a synchronous
                    // commit, so a failed write is detected here.
                    String generatedId = UUID.randomUUID().toString();
                    try {
                        if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().putString("app_set_id", generatedId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The usage is recorded only after the ID write succeeds; then the
                        // creation time is stored with its own checked commit.
                        AppSetIdService.recordUsage(context);
                        SharedPreferences creationSharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!creationSharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String creationPackageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", creationPackageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(creationPackageName) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                        // The new ID is adopted only after both writes succeed; any failure above
                        // skips this line through the catch.
                        string = generatedId;
                    } catch (AppSetIdException e) {
                        responseWrapper.task.setException(e);
                        return;
                    }
                }
                // Both the reused and the new ID reach the task through this single result, built
                // with scope value 1.
                AppSetIdInfo appSetInfo = new AppSetIdInfo(string, 1);
                responseWrapper.task.setResult(appSetInfo);
                break;
            }
        }
    }
}
