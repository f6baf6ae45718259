/*
 * A static helper that builds a Custom Tabs intent with a dark scheme for Theme.DARK and a light
 * scheme for every other theme, including null. When CompatUtils names a package, the tab is
 * pinned to it; otherwise the system picks the handler.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import app.utils.CompatUtils;
import prefs.Theme;

/**
 * Opens a URL in a Custom Tab of the browser that serves them, in the app's theme.
 */
public final class CustomTabLauncher {
    private CustomTabLauncher() {
    }

    public static void launch(Activity activity, String url, Theme theme) {
        CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setColorScheme(theme == Theme.DARK
                        ? CustomTabsIntent.COLOR_SCHEME_DARK : CustomTabsIntent.COLOR_SCHEME_LIGHT)
                .build();
        String packageName = CompatUtils.getCustomTabsPackage(activity);
        if (packageName != null) {
            intent.intent.setPackage(packageName);
        }
        intent.launchUrl(activity, Uri.parse(url));
    }
}
