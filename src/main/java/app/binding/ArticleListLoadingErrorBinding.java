/*
 * Holds direct references to the three views of the loading-error layout so callers can set the
 * message and wire the browser button; rebinding pushes nothing into the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gmail.ecogeo.coinlurker.R;

import databinding.DataBindingComponent;

/**
 * Binding of article_list_loading_error: the error panel (the layout's root), its message and the
 * button that opens the site in a browser. The layout binds no variables of its own.
 */
public class ArticleListLoadingErrorBinding extends ViewDataBinding {
    public final LinearLayout errorPanel;
    public final TextView txtErrorMessage;
    public final Button btnOpenBrowser;

    public ArticleListLoadingErrorBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The cast assumes the inflated root is the LinearLayout panel; any other root type throws
        // ClassCastException here.
        errorPanel = (LinearLayout) root;
        txtErrorMessage = root.findViewById(R.id.txt_error_message);
        btnOpenBrowser = root.findViewById(R.id.btn_open_browser);
    }

    @Override
    protected void executeBindings() {
    }
}
