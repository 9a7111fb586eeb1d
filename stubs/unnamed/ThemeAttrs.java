// Stand-in for Material's MaterialAttributes.resolveTypedValueOrThrow, which the served Material 1.4.0
// lacks: the theme's value of an attribute, or an error naming the component that needs it.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeAttrs {
    public static TypedValue resolveOrThrow(int attr, Context context, String componentName) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            // Material's own message is longer; it also says the theme can inherit from
            // Theme.MaterialComponents.
            throw new IllegalArgumentException(componentName + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value;
    }
}
