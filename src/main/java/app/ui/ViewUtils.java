/*
 * Static view helpers shared across screens: a themed vertical divider for recycler views, the
 * app-wide night mode choice, and swipe-refresh colours and listener. Each helper returns its
 * argument so calls can be chained.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gmail.ecogeo.coinlurker.R;

import prefs.Theme;

import java.util.Objects;

/**
 * 뷰 관련 유틸
 */
public abstract class ViewUtils {

    /**
     * RecyclerView 구분선 추가
     *
     * @param context      컨텍스트
     * @param recyclerView 리사이클러뷰
     * @return RecyclerView
     */
    public static RecyclerView addDivider(Context context, RecyclerView recyclerView) {
        /* 1 : 세로 방향 */
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider drawable comes from resources, and requireNonNull fails fast if it cannot be
        // loaded.
        Drawable toSet = ContextCompat.getDrawable(context, R.drawable.eco_recyclerview_divider);
        divider.setDrawable(Objects.requireNonNull(toSet));
        recyclerView.addItemDecoration(divider);
        return recyclerView;
    }

    /** 기본 야간 모드 적용 (1 : 라이트, 2 : 다크) */
    public static void applyNightMode(Theme mode) {
        // Only LIGHT maps to MODE_NIGHT_NO; every other Theme value, including any system or
        // follow option, forces dark mode.
        int toApply = mode == Theme.LIGHT ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES;
        AppCompatDelegate.setDefaultNightMode(toApply);
    }

    /** 스와이프 새로고침 설정을 담당 */
    public static SwipeRefreshLayout setupSwipeRefresh(SwipeRefreshLayout swipeRefresh,
                                                       SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // Two colours are passed, so the refresh spinner cycles between them.
        swipeRefresh.setColorSchemeResources(
                R.color.eco_swipe_refresh_primary,
                R.color.eco_swipe_refresh_secondary);
        swipeRefresh.setOnRefreshListener(onRefreshListener);
        return swipeRefresh;
    }

}
