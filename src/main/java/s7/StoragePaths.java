package s7;

import android.os.Environment;

/**
 * The app's folders on external storage; secondaryFolder lies directly inside mainFolder.
 */
public class StoragePaths {

    public static String mainFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MobileNumberTracker";
    public static String secondaryFolder = mainFolder + "/Records";
}
