/*
 * Looks up this app's version name through the package manager and always answers with a string,
 * never null.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Facts about the installed app.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * The versionName of this app's package, or "" when the package manager has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName gives null here, which maps to the same empty string
            // as a failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("ECOGEO", "앱 버전 정보 없음 : " + e.getMessage());
            return "";
        }
    }
}
