package io.nekohasekai.sagernet;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import io.nekohasekai.sagernet.ui.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds the pending intent that brings the main activity to the front.
public final class LaunchIntentFactory extends Lambda implements Function1 {
    /**
     * One shared instance; it holds no state of its own.
     */
    public static final LaunchIntentFactory INSTANCE = new LaunchIntentFactory();

    public LaunchIntentFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // An existing main activity is reused and the intent cannot be altered by the holder.
        return PendingIntent.getActivity(context, 0, new Intent(SagerNet.Companion.getApplication(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE);
    }
}
