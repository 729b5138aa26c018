package colorutils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Reads a colour attribute of the context's theme. */
public class ThemeColorUtils {
    /** The theme's colour for attr, or the colour resource fallbackColorRes when the theme has none. */
    public static int getThemeColor(Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        // true resolves references, so resourceId names the final colour resource.
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            // A resource id wins over inline data; the colour is read through the resource.
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            // Inline colour values carry the colour in data; any other type falls to the fallback.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
