/*
 * Shows the sites from siteManager in a drag-and-drop list where rows can be reordered vertically
 * and toggled on or off. onCreate sets up the list, hands it a SiteComposeAdapter and fills it
 * with the loaded items. The options menu checks or unchecks every site by changing the adapter's
 * SiteOrder objects in place and redrawing. The save button is handled by SiteSaveClickListener. A
 * native ad view is created at the end of onCreate.
 */
package com.gmail.ecogeo.library.lurker;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.support.NativeAdHelper;
import com.gmail.ecogeo.library.support.NativeAdTemplateView;
import com.woxthebox.draglistview.DragItem;
import com.woxthebox.draglistview.DragListView;

import javax.inject.Inject;

import app.lurker.ui.SiteComposeActivityBase;
import app.lurker.ui.SiteComposeAdapter;
import screens.SiteSaveClickListener;

import app.sites.SiteManager;
import app.sites.SiteOrder;

import app.ui.ViewUtils;

/**
 * 사이트 구성 액티비티
 */
public class SiteComposeActivity extends SiteComposeActivityBase {

	public static final int DEFAULT_MODE = 0;
	/**
	 * 데이터 저장소
	 */
	@Inject
	public SiteManager siteManager;

	/**
	 * 리스트 뷰
	 */
	public DragListView dragListView;

	/**
	 * 표시될 사이트 목록의 어댑터
	 */
	public SiteComposeAdapter siteAdapter;

	/**
	 * Holds the view returned by NativeAdHelper, created last in onCreate.
	 */
	public NativeAdTemplateView nativeAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 기본 화면 구성
		setContentView(R.layout.activity_site_compose);
		dragListView = findViewById(R.id.drag_list_view);
		Button saveBtn = findViewById(R.id.btn_save);
		saveBtn.setOnClickListener(new SiteSaveClickListener(this));
		setToolbarTitle(R.string.title_site_compose);

		siteAdapter = new SiteComposeAdapter(this, siteManager);
		ComposeDragItem dragItem = new ComposeDragItem(this);

		// 드래그 리스트 뷰 설정
		RecyclerView recyclerView = dragListView.getRecyclerView();
		recyclerView.setVerticalScrollBarEnabled(true);
		recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Keeps up to 20 off-screen row views ready for reuse.
		recyclerView.setItemViewCacheSize(20);
		recyclerView.setDrawingCacheEnabled(true);
		recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		dragListView.setLayoutManager(new LinearLayoutManager(this));
		// Dragging is vertical only, so a drag can change a row's position but nothing else.
		dragListView.setCanDragHorizontally(false);
		// The floating row shown during a drag is a ComposeDragItem, which copies the pressed
		// row's content.
		dragListView.setCustomDragItem(dragItem);
		ViewUtils.addDivider(this, recyclerView);
		if (siteAdapter != null) {
			dragListView.setAdapter(siteAdapter, true);
		}
		// Items are set after the adapter is attached, and notifyDataSetChanged then redraws every
		// row.
		siteAdapter.setItemList(siteManager.loadItems());
		siteAdapter.notifyDataSetChanged();

		// Native Advanced 광고
		nativeAdView = NativeAdHelper.createNativeAdView(this, this, R.layout.eco_native_ad_small_dialog);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_site_compose, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_check_all) {
			// Only the in-memory SiteOrder objects change here; nothing is written to siteManager.
			for (SiteOrder eachSiteOrder : siteAdapter.getItemList()) {
				eachSiteOrder.enabled = true;
			}
			// A full refresh is used because every row's checkbox may have changed.
			siteAdapter.notifyDataSetChanged();
			return true;
		} else if (id == R.id.action_uncheck_all) {
			for (SiteOrder eachSiteOrder : siteAdapter.getItemList()) {
				eachSiteOrder.enabled = false;
			}
			siteAdapter.notifyDataSetChanged();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 드래깅중인 아이템의 비쥬얼을 담당하는 디자이너.
	 */
	public static class ComposeDragItem extends DragItem {

		/**
		 * 초기화시 레이아웃 지정
		 *
		 * @param context context
		 */
		public ComposeDragItem(Context context) {
			// Uses the same item_compose layout as the rows, so the view IDs looked up in
			// onBindDragView exist in both views.
			super(context, R.layout.item_compose);
		}

		@Override
		public void onBindDragView(View clickedView, View dragView) {
			// 클릭된 뷰로부터 데이터 가져와서 드래그 뷰에 설정한다.
			ImageView icon = clickedView.findViewById(R.id.img_site_icon);
			TextView description = clickedView.findViewById(R.id.txt_site_description);
			CheckBox enable = clickedView.findViewById(R.id.checkbox_site_enabled);

			((TextView) dragView.findViewById(R.id.txt_site_description)).setText(description.getText());
			((ImageView) dragView.findViewById(R.id.img_site_icon)).setImageDrawable(icon.getDrawable());
			((CheckBox) dragView.findViewById(R.id.checkbox_site_enabled)).setChecked(enable.isChecked());
			// The dragged copy gets the accent background so it stands out from the rows beneath
			// it.
			dragView.findViewById(R.id.layout_drag).setBackgroundColor(
				ContextCompat.getColor(clickedView.getContext(), R.color.eco_accent_outstanding));
		}
	}
}
