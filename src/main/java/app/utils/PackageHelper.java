package app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Package lookups all go through the stored context's PackageManager. Unknown packages throw
 * NameNotFoundException.
 */
public class PackageHelper {
    public final Context context;

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException{
        return this.context.getPackageManager().getApplicationInfo(packageName,flags);
    }
    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {

        // The label comes from ApplicationInfo fetched with flags 0.
        return this.context.getPackageManager().
                getApplicationLabel(this.context.getPackageManager().
                        getApplicationInfo(packageName,0));
    }


    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException{
        return this.context.getPackageManager().getPackageInfo(packageName,flags);
    }

    /** Returns true if the caller is an instant app. */
    public boolean isCallerInstantApp() {
        // Outside a binder call getCallingUid returns this process's uid, so the check falls back
        // to this app itself.
        final int callingUid = Binder.getCallingUid();
        if (callingUid == android.os.Process.myUid()) {
            // Determine if the host app itself is an instant app.
            return CompatUtils.isInstantApp(context);
        }

        // Another caller's uid is resolved only from Android O on. If the uid has no package
        // name, or before Android O, the result is false.
        if (PlatformVersion.isAtLeastO()) {
            // Check the UID of the caller for newer framework versions.
            final String callerPackageName = context.getPackageManager().getNameForUid(callingUid);
            if (callerPackageName != null) {
                return context.getPackageManager().isInstantApp(callerPackageName);
            }
        }

        return false;
    }

    public PackageHelper(Context context) {
        this.context = context;
    }
}
