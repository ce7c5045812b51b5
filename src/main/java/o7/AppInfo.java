package o7;

import android.graphics.Bitmap;

/**
 * One app of a "more apps" list, as the list server sends it: {"name": .., "packageName": ..,
 * "icon": <icon URL>}. iconBitmap is filled by AppLoader from icon, and stays null when the icon
 * could not be fetched.
 */
public class AppInfo {

    public String name;
    public String packageName;
    public String icon;
    public transient Bitmap iconBitmap;
}
