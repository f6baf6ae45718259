// Stand-in: the ads SDK's ad WebView; loadScript runs JavaScript in the page.
package internal;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    public void loadScript(String script) {
        evaluateJavascript(script, null);
    }
}
