/*
 * Shares one Context through a static field, which stays null until assigned.
 */
package gif.render;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    /**
     * The application context.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}
