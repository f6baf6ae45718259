package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gmail.ecogeo.coinlurker.R;

import compat.ResourceHelper;
import delegate.NightModeDelegate;
import style.NightMode;

import java.lang.ref.WeakReference;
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
        androidx.recyclerview.widget.m_2 divider = new androidx.recyclerview.widget.m_2(context, 1);
        Drawable toSet = ResourceHelper.Drawables.getDrawable(context, R.drawable.eco_recyclerview_divider);
        divider.a = Objects.requireNonNull(toSet);
        recyclerView.g(divider);
        return recyclerView;
    }

    /** 기본 야간 모드 적용 (1 : 라이트, 2 : 다크) */
    public static void applyNightMode(NightMode mode) {
        int toApply = mode == NightMode.LIGHT ? 1 : 2;
        if (toApply != -1 && toApply != 0 && toApply != 1 && toApply != 2 && toApply != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (NightModeDelegate.defaultNightMode != toApply) {
            NightModeDelegate.defaultNightMode = toApply;
            synchronized (NightModeDelegate.delegatesLock) {
                for (WeakReference<NightModeDelegate> reference : NightModeDelegate.activeDelegates) {
                    NightModeDelegate active = reference.get();
                    if (active != null)
                        active.applyDayNight();
                }
            }
        }
    }

    /** 스와이프 새로고침 설정을 담당 */
    public static SwipeRefreshLayout setupSwipeRefresh(SwipeRefreshLayout swipeRefresh,
                                                       SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefresh.setColorSchemeResources(
                R.color.eco_swipe_refresh_primary,
                R.color.eco_swipe_refresh_secondary);
        swipeRefresh.setOnRefreshListener(onRefreshListener);
        return swipeRefresh;
    }

}
