/*
 * The constructor looks up the views and the included error panel's binding once. setFragment
 * stores the fragment and asks for a rebind, and executeBindings then wires the panel's
 * open-browser button.
 */
package binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ArticleListLoadingErrorBinding;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleListFragment;

import databinding.DataBinding;
import databinding.DataBindingComponent;

/**
 * Binding of fragment_article_list: the post list in its pull-to-refresh layout and the included
 * error panel. Variable fragment is the list's fragment; the panel's button opens its site's page.
 */
public class FragmentArticleListBinding extends ViewDataBinding {
    public final RecyclerView articleList;
    public final SwipeRefreshLayout swipeRefresh;
    public final ArticleListLoadingErrorBinding errorLayout;
    public ArticleListFragment mFragment;

    public FragmentArticleListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        articleList = root.findViewById(R.id.article_list);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // The included layout gets its own binding, whose btnOpenBrowser is wired in
        // executeBindings.
        errorLayout = DataBinding.getDataBinder(component, root.findViewById(R.id.error_layout),
                R.layout.article_list_loading_error);
    }

    public void setFragment(ArticleListFragment fragment) {
        mFragment = fragment;
        // requestRebind defers executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final ArticleListFragment fragment = mFragment;
        // A null fragment clears the click listener. The URL is read from siteReader only when the
        // button is clicked, so it follows the fragment captured at the last bind.
        errorLayout.btnOpenBrowser.setOnClickListener(fragment == null ? null : view ->
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(fragment.siteReader.boardUrl()))));
    }
}
