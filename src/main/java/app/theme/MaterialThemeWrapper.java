/*
 * Wraps a view's context with the theme overlay named by materialThemeOverlay, taken from the
 * view's attributes or default style. Any android:theme or app theme attribute is then layered on
 * top of that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeWrapper {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context themedContext = context;

        // 1. Resolve overlay from attrs
        TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay was given.
        int overlayThemeResId = ta.getResourceId(0, 0);
        ta.recycle();

        // 2. Skip if no overlay or already applied
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;
        // Comparing theme resource ids keeps nested views from wrapping the same overlay twice.
        if (overlayThemeResId == 0 || alreadyWrapped) {
            return themedContext;
        }

        // 3. Create and apply overlay
        themedContext = new ContextThemeWrapper(context, overlayThemeResId);

        // 4. Apply custom theme override if present
        ta = context.obtainStyledAttributes(attrs, themeAttrs);
        // android:theme at index 0 wins; the app theme attribute at index 1 is used only when the
        // first is absent.
        int result = ta.getResourceId(0, 0);
        if (result == 0) {
            result = ta.getResourceId(1, 0);
        }
        ta.recycle();

        if (result != 0) {
            // Passing true lets this style's values replace those already set by the overlay.
            themedContext.getTheme().applyStyle(result, true);
        }

        return themedContext;
    }


}
