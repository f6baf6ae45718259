/*
 * Shows one site's posts in a list with pull-to-refresh and more pages loaded on scroll.
 * onViewCreated reads the site from the arguments, creates its SiteReader by reflection, and wraps
 * it with the three block stores in an ArticleFetcher. It then builds the adapter, scroll listener
 * and RecyclerView and calls loadArticles(false). loadArticles and loadMoreArticles each wrap a
 * callable in an Observable with a 5-second timeout, tie it to the view lifecycle through
 * AutoDispose, and keep the Disposable so the next call of the same kind cancels the previous one.
 * The block stores, preferences and history store must be set before onViewCreated and onItemClick
 * use them.
 */
package com.gmail.ecogeo.library.lurker;

import app.article.Article;
import app.article.ArticleFetcher;
import app.article.HistoryStore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.block.BlockedArticleStore;
import app.block.BlockedAuthorStore;
import app.block.BlockedKeywordStore;

import app.browser.AppPreferences;

import app.lurker.ui.ArticleAdapter;
import app.lurker.ui.ArticleListHandler;
import app.lurker.ui.ArticleQueryCallable;
import app.lurker.ui.ArticleListLoadEndAction;
import app.lurker.ui.FirstLoadCallable;

import app.sites.Site;
import app.sites.SiteReader;

import app.ui.ActivityResultHelper;
import app.ui.ComputeTransformer;
import app.ui.RecyclerViewBuilder;
import app.ui.ViewUtils;

import binding.FragmentArticleListBinding;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.support.NativeAdHelper;
import com.gmail.ecogeo.library.support.NativeAdTemplateView;

import databinding.DataBinding;

import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import paging.PageRequest;

import recycler.EndlessScrollListener;
import recycler.ItemListener;

import app.util.CollectionUtils;
import util.RxUtils;
import util.VisibilityHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The fragment acts as both its adapter's item listener and the swipe refresh listener, so taps
 * and pulls come back to onItemClick and onRefresh.
 */
public class ArticleListFragment extends Hilt_ArticleListFragment implements ItemListener<Article>, SwipeRefreshLayout.OnRefreshListener {


    public static final int INITIAL_PAGE = 0;


    /**
     * Assigned in onCreateView; every view method after that goes through it.
     */
    public FragmentArticleListBinding binding;
    /**
     * This holds null until onViewCreated finds "arg_site" in the arguments.
     */
    public Site site;
    public SiteReader siteReader;
    /**
     * ArticleFetcher receives these three stores in this order.
     */
    public BlockedKeywordStore blockedKeywordStore;
    public BlockedAuthorStore blockedAuthorStore;
    public BlockedArticleStore blockedArticleStore;

    public AppPreferences preferences;

    /**
     * Rebuilt each time onViewCreated runs, from the current reader and block stores.
     */
    public ArticleFetcher articleLoader;
    public ArticleAdapter articleAdapter;
    public HistoryStore historyStore;
    /**
     * Holds the paging state (currentPage and loading) that both load methods and
     * removeLoadingItem read and reset.
     */
    public EndlessScrollListener scrollListener;

    /**
     * Tracked apart from nextPageSubscription so that a refresh and a next-page load don't cancel
     * each other.
     */
    public Disposable firstPageSubscription;
    public Disposable nextPageSubscription;

    public ActivityResultHelper resultHelper;

    /** The list's native ad; it hides itself when no ad comes. */
    public NativeAdTemplateView adView;


    public ArticleListFragment() {
        super();

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

        // Made once per instance in the constructor rather than per view, so it survives view
        // recreation.
        resultHelper = new ActivityResultHelper(this, contract, null);
    }

    /**
     * A list of the given site's posts; the site goes to the fragment under "arg_site".
     */
    public static ArticleListFragment create(Site site) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        // The site travels in the arguments because the system recreates fragments through the
        // no-argument constructor and then restores their arguments.
        args.putParcelable("arg_site", site);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A tapped post goes into the history, then opens in the post screen with its site.
     */
    @Override
    public void onItemClick(Article article) {
        // A failed history write is only logged; the post still opens.
        try {
            historyStore.add(article);
        } catch (IOException e) {
            Log.e("LURKER", "방문 기록 저장 실패 : " + article, e);
        }
        // The post screen reads the post and its site under these two extra keys.
        Intent intent = new Intent(getActivity(), ArticleViewActivity.class);
        intent.putExtra("EXTRA_ARTICLE", article);
        intent.putExtra("EXTRA_SITE", site);
        startActivity(intent);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // The layout is inflated without being attached to viewGroup; the fragment manager
        // attaches the returned root.
        binding = (FragmentArticleListBinding) DataBinding.getDataBinder(
                ViewDataBinding.checkAndCastToBindingComponent(null),
                inflater.inflate(R.layout.fragment_article_list, viewGroup, false),
                R.layout.fragment_article_list);

        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Binding to the view's lifecycle instead of the fragment's stops layout observers when
        // the view is destroyed.
        binding.setLifecycleOwner(owner);
        // This lets layout expressions call back into this fragment.
        binding.setFragment(this);

        return binding.mRoot;
    }


    @Override
    public void onDestroyView() {
        // The adapter is detached from the list; onViewCreated builds a fresh one each time it runs.
        binding.articleList.setAdapter(null);
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Bundle args = getArguments();

        // Without the key, site keeps whatever it held before.
        if (args != null && args.containsKey("arg_site")) {
            site = args.getParcelable("arg_site");
        }

        // 데이터를 로드하는 객체 초기화
        Context context = getContext();
        SiteReader reader;
        try {
            // newInstance needs a public no-argument constructor on the reader class. Any failure
            // here, including a null site, is rethrown as a RuntimeException.
            reader = site.readerClass.newInstance();
            reader.context = context;
            reader.site = site;
        } catch (Exception e) {
            throw new RuntimeException("SiteReader not found.", e);
        }
        siteReader = reader;
        articleLoader = new ArticleFetcher(siteReader, blockedKeywordStore, blockedAuthorStore, blockedArticleStore);

        // 데이터를 표시할 ArticleAdapter 초기화
        articleAdapter = new ArticleAdapter(getActivity(), this,
                preferences, this);

        // Swipe Refresh 설정
        ViewUtils.setupSwipeRefresh(binding.swipeRefresh, this);

        // 마지막 아이템인지 판별하는 객체 초기화
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.articleList.getLayoutManager();
        // Each scroll listener is built on the current list's layout manager, so a new one is made
        // for every view.
        scrollListener = new PagingListener(layoutManager);

        // RecyclerView 설정
        RecyclerViewBuilder builder = RecyclerViewBuilder.create(getActivity(), binding.articleList);
        builder.dividerEnabled = true;
        builder.scrollListener = scrollListener;
        builder.adapter = articleAdapter;
        // Loads the first page after the list is set up. With false, nothing is requested when
        // getItemCount() is nonzero.
        builder.apply();


        // 광고 기능 초기화
        adView = NativeAdHelper.createNativeAdView(requireContext(), this, R.layout.eco_native_ad_small);

        // 첫페이지 표시
        loadArticles(false);
    }


    /**
     * This is an inner class so that onLoadMore can reach this fragment's loadMoreArticles.
     */
    public class PagingListener extends EndlessScrollListener {

        public PagingListener(final LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        /**
         * The page argument is ignored; loadMoreArticles works out the page from currentPage.
         */
        @Override
        public void onLoadMore(int page) {
            loadMoreArticles();
        }
    }


    @Override
    public void onRefresh() {
        // Undoes showError by hiding the error panel and showing the list again, then forces a
        // reload even if the list has items.
        VisibilityHelper.setVisible(binding.errorLayout.errorPanel, false);
        VisibilityHelper.setVisible(binding.swipeRefresh, true);
        loadArticles(true);
    }


    /**
     * refresh true always requests the first page; false requests it only when the adapter is
     * empty.
     */
    public final void loadArticles(boolean refresh) {

        // Paging is reset even when no request follows, so later scroll loads count from here.
        scrollListener.currentPage = 1;
        scrollListener.loading = false;

        // Example: getItemCount() of 0, or refresh true, loads; 12 with refresh false returns here.
        boolean loadArticle = articleAdapter.getItemCount() == 0
                || refresh;

        if (!loadArticle) {
            return;
        }

        // Cancels any first-page load still running, so two first-page results can't both arrive.
        RxUtils.dispose(firstPageSubscription);

        // If the callable hasn't emitted within 5 seconds, a TimeoutException goes to the error
        // handler. doOnTerminate runs only on success or error, while doFinally also runs when the
        // stream is disposed, so its cleanup happens on cancellation as well.
        Observable task =
                Observable.fromCallable(new FirstLoadCallable(this))
                        .timeout(5L, TimeUnit.SECONDS)
                        .compose(ComputeTransformer.INSTANCE)
                        .doOnSubscribe(new ArticleListHandler(this, 3))
                        .doOnTerminate(new ArticleListLoadEndAction(this, 2))
                        .doFinally(new ArticleListLoadEndAction(this, 3));

        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        // AutoDispose disposes this stream according to the view lifecycle's events, so it doesn't
        // outlive the view. The first handler receives the result and the second receives any
        // error.
        firstPageSubscription = ((ObservableSubscribeProxy) task.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))))
                .subscribe(
                        new ArticleListHandler(this, 4),
                        new ArticleListHandler(this, 5));

    }


    /**
     * 다음페이지 가져오기
     */
    public final void loadMoreArticles() {
        // Cancels any earlier next-page request, so only the newest one delivers items.
        RxUtils.dispose(nextPageSubscription);

        // The last loaded post goes into the request as its offset, alongside the page number.
        Article articleOffset = CollectionUtils.lastItem(articleAdapter.articles);
        // Example: after a first load of page 0, currentPage is 0, so page 1 is requested.
        int nextPage = scrollListener.currentPage + 1;

        PageRequest request =
                new PageRequest<>(nextPage, articleOffset);

        Log.d("LURKER", "게시글목록 추가로딩 조회쿼리 : " + request);

        // This has the same timeout and lifecycle wiring as the first-page load, with its own
        // handler ids.
        Observable task =
                Observable.fromCallable(new ArticleQueryCallable(this, request))
                        .timeout(5L, TimeUnit.SECONDS)
                        .compose(ComputeTransformer.INSTANCE)
                        .doOnSubscribe(new ArticleListHandler(this, 0))
                        .doOnTerminate(new ArticleListLoadEndAction(this, 0))
                        .doFinally(new ArticleListLoadEndAction(this, 1));

        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        nextPageSubscription = ((ObservableSubscribeProxy) task.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))))
                .subscribe(
                        new ArticleListHandler(this, 1),
                        new ArticleListHandler(this, 2));
    }


    /**
     * The method is static and takes the fragment so callers outside the instance can run it.
     * Clearing loading at the end lets the scroll listener ask for another page.
     */
    public static void removeLoadingItem(ArticleListFragment fragment) {

        ArticleAdapter adapter = fragment.articleAdapter;
        RecyclerView recyclerView = fragment.binding.articleList;

        if (adapter.hasLoadingFooter()) {
            //Adapter에서 아이템 삭제
            int dataIndex = adapter.articles.size() - 1;
            adapter.articles.remove(dataIndex);

            adapter.notifyItemRemoved(dataIndex);

        }

        // 로딩 상태 해제
        fragment.scrollListener.loading = false;
    }


    /**
     * The list stays hidden while the panel is shown; onRefresh() undoes both.
     */
    public final void showError(final int messageId, final boolean retry) {

        // messageId must be a string resource id, since it is passed to setText.
        LinearLayout errorView = binding.errorLayout.errorPanel;


        TextView errorMsg = errorView.findViewById(R.id.txt_error_message);
        errorMsg.setText(messageId);

        Button openBrowser = errorView.findViewById(R.id.btn_open_browser);

        // With retry true the open-in-browser button is hidden; with false it is shown.
        VisibilityHelper.setVisible(openBrowser, !retry);
        VisibilityHelper.setVisible(errorView, true);
        VisibilityHelper.setVisible(binding.swipeRefresh, false);


    }

}
