// Stand-in for the toast library (not served): plain Android toasts, the drawable, colours and flags are not drawn.
package toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class Toaster {
    public static Typeface typeface = Typeface.DEFAULT;

    public static Toast makeText(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast positive(Context context, CharSequence message) {
        return makeText(context, message);
    }

    public static Toast negative(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    public static Toast makeCustom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                                   int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }
}
