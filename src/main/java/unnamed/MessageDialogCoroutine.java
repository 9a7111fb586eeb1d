package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

@DebugMetadata(c = "moe.matsuri.nb4a.ui.Dialogs$message$1", f = "Dialogs.kt", l = {}, m = "invokeSuspend")
public final class MessageDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Context context;
    public final String title;
    public final String message;

    public MessageDialogCoroutine(Context context, String title, String message, Continuation<? super MessageDialogCoroutine> continuation) {
        super(continuation);

        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows if the coroutine resumed with a failure, before any dialog work starts.
        KotlinUtils.throwOnFailure(result);
        androidx.appcompat.app.d.a dialogBuilder = new MessageDialogBuilder(context);
        // builder parameters: title, message and cancelable flag
        AlertController.b params = dialogBuilder.a;
        params.d = title;
        params.f = message;
        params.m = true;
        // The message view may not be found, so the selectable flag is set only when it exists.
        // Making the text selectable lets the user copy the message.
        TextView messageText = (TextView) dialogBuilder.i().findViewById(android.R.id.message);
        if (messageText != null) messageText.setTextIsSelectable(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Each call builds a fresh instance with the same context, title and message, then runs it
        // once with Unit.
        return ((MessageDialogCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageDialogCoroutine(context, title, message, (Continuation) continuation);
    }

}
