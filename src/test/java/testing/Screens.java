/*
 * Reads a screen and drives a WebView's context menu for tests. texts and find walk a view tree
 * depth-first. longPress fakes a hit result on Robolectric's WebView shadow, opens the context
 * menu and returns the dialog it shows. items and choose then read and click entries of that
 * dialog, so they take what longPress returned.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * What a screen shows, and the long press on a WebView element.
 */
public final class Screens {
    private Screens() {
    }

    /** The texts of the views under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike Start's printing, this keeps texts of hidden views and empty texts, and Buttons
        // and EditTexts count because they are TextViews.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view under view that shows text, or null. */
    public static View find(View view, String text) {
        // The whole text must match exactly. The first match in depth-first order wins, so a
        // parent is found before its children.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A long press on an element of the page (WebView's hit type and its URL): the context menu it
     * opens, as the dialog Android shows.
     */
    public static AlertDialog longPress(WebView webView, int type, String url) {
        // The hit result is set before showContextMenu so that code reading getHitTestResult while
        // the menu is built sees this type and URL.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(type, url));
        webView.showContextMenu();
        // If the press opened no dialog, this returns whichever dialog was shown last, or null if
        // there was none. Any dialog that is not an AlertDialog throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static List<String> items(AlertDialog menu) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = menu.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Labels come from String.valueOf, so a null item reads as "null".
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    public static void choose(AlertDialog menu, String item) {
        // The label must equal one of the items exactly; the first position with that label is
        // clicked.
        shadowOf(menu.getListView()).performItemClick(items(menu).indexOf(item));
    }
}
