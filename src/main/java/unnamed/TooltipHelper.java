package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class TooltipHelper {
   public static void setTooltip(View view, CharSequence tooltipText) {
      // From API 26 the platform tooltip is used and none of the fallback below runs.
      if (Build.VERSION.SDK_INT >= 26) {
         Api26.setTooltipText(view, tooltipText);
         return;
      }

      // A pending popup for this same view is cancelled before the tooltip is replaced or removed.
      // Empty or null text hides this view's active popup and detaches the long-click and hover
      // hooks. AppCompat's popup handler does this; it is package-private, so TooltipCompat reaches it.
      TooltipCompat.setTooltipText(view, tooltipText);
   }

   public static final class Api26 {
      public static void setTooltipText(View view, CharSequence tooltipText) {
         view.setTooltipText(tooltipText);
      }
   }
}
