// Stand-in for play-services-tasks' internal continueWithTask completion listener (package-private
// there): the continuation, and the result task that the continuation's own task completes.
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ContinuationRunner implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    /**
     * Nothing in this stub calls the continuation. The play-services-tasks listener runs it when
     * the source task completes.
     */
    public final Continuation continuation;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<Object> result = new TaskCompletionSource<>(cancellation.getToken());

    public ContinuationRunner(Continuation continuation) {
        this.continuation = continuation;
    }

    public void fail(Exception e) {
        result.setException(e);
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        fail(e);
    }

    @Override
    public void onCanceled() {
        cancellation.cancel();
    }
}
