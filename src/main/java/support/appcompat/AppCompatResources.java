/*
 * Loads color state lists and drawables for a Context. From API 23 on, getColorStateList asks the
 * framework directly. Below that it checks a per-Context cache, inflates the XML with
 * ColorStateListInflaterCompat on a miss, caches any result, and falls back to Resources when
 * inflation yields nothing. The cache is a WeakHashMap keyed by Context and guarded by cacheLock,
 * so a Context's entries can be dropped once nothing else references it. Drawables are delegated
 * to AppCompatDrawableManager.
 */
package support.appcompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import androidx.appcompat.widget.AppCompatDrawableManager;

import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI")
public final class AppCompatResources {
    /**
     * One TypedValue per thread is reused for lookups, which avoids an allocation per call without
     * sharing the object between threads.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<TypedValue>();
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCache =
            new WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>(0);

    /**
     * Every read and write of colorStateListCache synchronizes on this lock, since neither
     * WeakHashMap nor SparseArray is thread-safe.
     */
    public static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        ColorStateList set = getCachedColorStateList(context, resId);
        if (set != null) {
            return set;
        }

        set = createColorStateList(context, resId);
        if (set != null) {
            addColorStateListToCache(context, resId, set);
            return set;
        }
        // Reached only below API 23, when inflation gave null, for example for a plain color
        // value; the framework then resolves the resource.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getColorStateList(resId)
                : context.getResources().getColorStateList(resId);
    }

    private static ColorStateList createColorStateList(Context context, int resId) {
        ColorStateList colorStateList = null;
        final Resources resources = context.getResources();
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        // Passing true resolves references, so a color that points to another color is seen with
        // its final type.
        resources.getValue(resId, value, true);
        // Only values outside the color-int range, expected to be XML selector files, are parsed.
        // A plain color such as #FF0000 leaves colorStateList null, so the caller falls back to
        // Resources.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            final Resources r = context.getResources();
            final XmlResourceParser parser = r.getXml(resId);
            try {
                colorStateList = ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
            // The parser is closed both after success and after a logged inflation failure.
            parser.close();
        }
        return colorStateList;
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            // An entry counts only while its stored configuration equals the current one. A stale
            // entry is removed, so the caller re-inflates and caches a fresh one under the new
            // configuration.
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // If the configuration doesn't match, remove the entry
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    private static void addColorStateListToCache(Context context, int resId,
                                                 ColorStateList cs) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<ColorStateListCacheEntry>();
                colorStateListCache.put(context, entries);
            }
            // Storing a copy of the configuration lets the next lookup detect a change, such as a night-mode
            // or locale switch.
            entries.append(resId, new ColorStateListCacheEntry(cs, new Configuration(context.getResources().getConfiguration())));
        }
    }

    /**
     * Pairs an inflated list with a copy of the configuration it was inflated under, which
     * getCachedColorStateList compares on each hit.
     */
    public static class ColorStateListCacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorStateListCacheEntry(ColorStateList csl, Configuration conf) {
            colorStateList = csl;
            configuration = conf;
        }
    }

    /**
     * Drawables come from AppCompatDrawableManager, not from this cache.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
