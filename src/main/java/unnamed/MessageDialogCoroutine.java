/*
 * Suspend lambda that shows a cancelable Material alert dialog with the given title and message,
 * and makes the message text selectable. invoke builds a fresh instance through create, carrying
 * over context, title and message, then runs invokeSuspend at once. The body calls nothing that
 * suspends, so it finishes in that one call and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "moe.matsuri.nb4a.ui.Dialogs$message$1", f = "Dialogs.kt", l = {}, m = "invokeSuspend")
public final class MessageDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String title;
    public final String message;

    public MessageDialogCoroutine(Context context, String title, String message, Continuation<? super MessageDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);

        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows if the coroutine was resumed with a failure, before any dialog is built.
        ResultKt.throwOnFailure(result);
        AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(context);
        // builder parameters: title, message and cancelable flag
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(true);
        // The message TextView is looked up after show() because the dialog's views are only
        // created once it is shown. The lookup can return null, hence the check.
        TextView messageText = (TextView) dialogBuilder.show().findViewById(android.R.id.message);
        if (messageText != null) messageText.setTextIsSelectable(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((MessageDialogCoroutine) (Continuation) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageDialogCoroutine(context, title, message, (Continuation) continuation);
    }

}
