package com.gmail.ecogeo.library.lurker;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.article.Article;
import article.ArticleListHost;
import app.article.ArticleStore;

import app.base.ToolbarActivity;

import app.browser.AppPreferences;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.core.Observable;

import app.lurker.ui.FirstLoadCallable;
import app.lurker.ui.SavedArticlesAdapter;
import app.lurker.ui.SavedArticlesCallback;

import app.sites.SiteManager;

import app.ui.BannerAdListener;
import app.ui.ComputeTransformer;
import app.ui.RecyclerViewBuilder;

import app.common.ConfirmDialog;

/**
 * 저장한 글 목록을 보여주는 액티비티
 */
public abstract class SavedArticleListActivity extends ToolbarActivity
	implements ArticleListHost {

	@Inject
	public AppPreferences prefStore;

	@Inject
	public SiteManager siteManager;

	/**
	 * 리스트 뷰
	 */
	public RecyclerView recyclerView;

	/**
	 * 빈 리스트 뷰
	 */
	public TextView emptyView;

	/**
	 * 광고 영역
	 */
	public ViewGroup adContainer;

	/**
	 * 목록 어댑터
	 */
	public SavedArticlesAdapter articleAdapter;

	/**
	 * 저장된 글 목록을 읽어 반환한다.
	 *
	 * @return 저장된 게시 목록 반환
	 * @throws IOException 저장된 게시 읽기 과정에서 문제 있을 때
	 */
	public abstract List<Article> loadSavedArticles() throws IOException;

	/**
	 * Article을 외부에서 선언한 방식으로 로드하거나 저장하게 해줌.
	 *
	 * @return 아티클 읽고 쓸 데이터 원천
	 */
	public abstract ArticleStore createArticleSource();

	/**
	 * 리스트가 비었을 때 보여줄 텍스트 반환
	 *
	 * @return 빈 목록 안내 문자열
	 */
	public abstract String getEmptyText();

	/**
	 * 액티비티 제목 부분에 표시할 내용 리소스 ID 반환.
	 *
	 * @return 문자열 리소스 ID
	 */
	@StringRes
	public abstract int getTitleRes();

	/**
	 * Subclasses supply the title, empty text and article source. This method wires the list, the
	 * loading and the banner.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_saved_article_list);
		recyclerView = findViewById(R.id.recycler_view);
		emptyView = findViewById(R.id.eco_txt_empty_list);
		adContainer = findViewById(R.id.eco_admob_container);

		setToolbarTitle(getTitleRes());

		// 저장한 글이 없을 때
		emptyView.setText(getEmptyText());

		// 표시될 목록의 어댑터 지정.
		articleAdapter = new SavedArticlesAdapter(this, prefStore, this);
		RecyclerViewBuilder builder = RecyclerViewBuilder.create(this, recyclerView);
		// The builder receives the adapter, the empty view and the ad container before apply() is
		// called.
		builder.fixedSize = true;
		builder.adapter = articleAdapter;
		builder.emptyView = emptyView;
		builder.emptyContainer = adContainer;
		builder.apply();

		// 저장된 글 목록 불러오기
		FirstLoadCallable source = new FirstLoadCallable(this);
		// Loading runs through Observable.fromCallable and is bound to this activity's lifecycle. The two
		// callbacks, with modes 1 and 2, handle the outcome.
		Observable<List<Article>> articles = Observable.fromCallable(source);
		((ObservableSubscribeProxy) articles.compose(ComputeTransformer.INSTANCE)
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
			.subscribe(
				new SavedArticlesCallback(this, 1),
				new SavedArticlesCallback(this, 2));

		// 구글 애드몹 배너 광고
		BaseAdView mAdView = new AdView(this);
		String adUnitKey;
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			// 설치된 애플리케이션이 디버깅 가능한 것일 때- 즉 개발용으로 빌드
			// 한 경우. 구글이 지정한 공용 ID 사용
			adUnitKey = "ca-app-pub-3940256099942544/6300978111";
		} else {
			// 퍼블릭 릴리스 버전의 경우 ID 키를 리소스에서 꺼내옴
			adUnitKey = getString(R.string.eco_admob_unit_id);
		}
		mAdView.setAdUnitId(adUnitKey);
		mAdView.setAdSize(AdSize.BANNER);
		// The ad view is added to the container and given its listener before loadAd is called.
		adContainer.addView(mAdView);
		mAdView.setAdListener(new BannerAdListener());
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		mAdView.loadAd(requestBuilder.build());
		// Logs the unit ID in use, so the build type can be checked.
		Log.d("ECOGEO", "애드몹 배너광고 UNIT ID : " + mAdView.getAdUnitId());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_saved_article_list, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_delete_all) {
			// 글 모두 삭제 확인
			ConfirmDialog.show(this, R.string.eco_delete_all, R.string.eco_confirm_delete_all,
				new SavedArticlesCallback(this, 0));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
