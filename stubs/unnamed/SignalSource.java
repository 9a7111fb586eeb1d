// Stand-in for the ads SDK's internal click-signal source interface (not served).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface SignalSource {
    void recordMotionEvent(MotionEvent motionEvent);

    void updateStackTrace(StackTraceElement[] stackTrace);

    String getSignal(Context context);

    void simulateTouch(int x, int y, int eventTime);

    String getSignalWithView(Context context, View view, Activity activity);

    String getSignalWithName(Context context, String name, View view);

    String getSignalWithNameAndActivity(Context context, String name, View view, Activity activity);
}
