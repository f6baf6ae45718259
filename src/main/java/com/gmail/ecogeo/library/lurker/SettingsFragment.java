/*
 * Builds the settings screen from the preferences XML resource, backed by the shared-preferences
 * file "MyPrefs", then attaches summary, click and change handlers to individual entries by key.
 * The Google Play link and share entries get handlers only when the app's installer package is
 * "com.android.vending". When that is not the case, or the installer can't be read, both entries
 * are hidden. List preferences for font scale, comment-count position, theme and swipe direction
 * get labels and values built from their enums. The settingsChanged flag is written out in
 * onSaveInstanceState and read back in onCreatePreferences, so it survives recreation.
 */
package com.gmail.ecogeo.library.lurker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.LicenseNoticeActivity;

import app.base.PreferenceActions;

import app.browser.AppPreferences;
import app.browser.TitlePosition;

import display.FontScaleRange;
import prefs.SwipeBackDirection;
import prefs.Theme;

import javax.inject.Inject;

import app.lurker.ui.SettingsClickHandler;

import app.ui.ActivityResultHelper;

/**
 * 컨텍스트 전체에서 공유되는 설정 값을 액세스 하는 프래그먼트
 */
public class SettingsFragment extends Hilt_SettingsFragment {

	public static final int DEFAULT_FLAG = 0;

	/**
	 * Saved under "uiSettingChanged" and restored only when a saved state bundle exists; otherwise
	 * it starts as false.
	 */
	public boolean settingsChanged = false;
	public final ActivityResultHelper resultHelper;

	@Inject
	public AppPreferences prefStore;

	/**
	 * Runs at construction, so resultHelper exists before any lifecycle callback runs.
	 */
	public SettingsFragment() {
		ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
		resultHelper = new ActivityResultHelper(this, contract, null);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		PreferenceScreen preferenceScreen = getPreferenceScreen();
		// The screen is null until preferences have been added, so in that case only the flag is
		// saved.
		if (preferenceScreen != null) {
			Bundle container = new Bundle();
			preferenceScreen.saveHierarchyState(container);
			outState.putBundle("android:preferences", container);
		}
		outState.putBoolean("uiSettingChanged", settingsChanged);
	}

	@Override
	public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
		// 설정 불러오기
		this.getPreferenceManager().setSharedPreferencesName("MyPrefs"); // 설정 이름

		// The bundle is null on first creation, and the flag then keeps its default of false.
		if (savedInstanceState != null) {
			settingsChanged = savedInstanceState.getBoolean("uiSettingChanged");
		}

		// Must come before every findPreference call below. A key missing from the XML gives null,
		// which the checks that follow skip.
		addPreferencesFromResource(R.xml.preferences);
		Preference pref;
		pref = findPreference(getString(R.string.eco_pref_key_app_version));
		if (pref != null) {
			pref.setSummaryProvider(new PreferenceActions(this, 0));
		}

		bindClickListener(R.string.eco_pref_key_go_send_mail, new PreferenceActions(this, 1));
		bindActivityLink(R.string.eco_pref_key_go_license_notice, LicenseNoticeActivity.class);

		// 구글 플레이에서 설치된 경우에만 구글 플레이 링크와 앱 공유를 보여준다.
		Context context = requireContext();
		PackageManager packageManager = context.getPackageManager();
		String installer = null;
		// API 30 and later read the installer through getInstallSourceInfo. Older versions use
		// getInstallerPackageName.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				installer = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
			} catch (PackageManager.NameNotFoundException e) {
				// installer stays null here, so the Google Play link and the share item are both
				// hidden.
				Log.d("ECOGEO", "앱 설치정보 없음 : " + e.getMessage());
			}
		} else {
			installer = packageManager.getInstallerPackageName(context.getPackageName());
		}
		// Calling equalsIgnoreCase on the constant means a null installer yields false rather than
		// throwing, so both Play-only entries end up hidden.
		boolean installedFromPlay = "com.android.vending".equalsIgnoreCase(installer);

		pref = findPreference(getString(R.string.eco_pref_key_go_google_play));
		if (pref != null) {
			if (installedFromPlay) {
				pref.setOnPreferenceClickListener(new PreferenceActions(this, 2));
			} else {
				pref.setVisible(false);
			}
		}
		pref = findPreference(getString(R.string.eco_pref_key_share_app));
		if (pref != null) {
			if (installedFromPlay) {
				pref.setOnPreferenceClickListener(new PreferenceActions(this, 3));
			} else {
				pref.setVisible(false);
			}
		}

		// 글씨크기 조정 위젯
		bindChangeListener(initListPreference(
			R.string.eco_pref_key_article_title_font_size, FontScaleRange.getLabels(),
			FontScaleRange.getValues()), new SettingsClickHandler(this, 0));
		// 웹 보기를 위한 글씨크기 조정 위젯
		initListPreference(R.string.eco_pref_key_web_font_scale, FontScaleRange.getLabels(),
			FontScaleRange.getValues());

		// 댓글 수 위치
		TitlePosition[] commentCountPositions = TitlePosition.values();
		// Labels and values share index order. If constant i has description D and name N, the
		// list shows D and stores N, so stored values are enum constant names.
		String[] entries = new String[commentCountPositions.length];
		for (int i = 0; i < commentCountPositions.length; ++i) {
			entries[i] = commentCountPositions[i].description;
		}
		String[] entryValues = new String[commentCountPositions.length];
		for (int i = 0; i < commentCountPositions.length; ++i) {
			entryValues[i] = commentCountPositions[i].name();
		}
		bindChangeListener(initListPreference(
			R.string.pref_key_comment_count_position,
			entries,
			entryValues), new SettingsClickHandler(this, 1));

		// 테마
		Context themedContext = requireContext();
		// Unlike the other lists, theme labels come from string resources through each constant's
		// labelRes.
		Theme[] themeModes = Theme.values();
		entries = new String[themeModes.length];
		for (int i = 0; i < themeModes.length; ++i) {
			int id = themeModes[i].labelRes;
			entries[i] = themedContext.getString(id);
		}
		entryValues = new String[themeModes.length];
		for (int i = 0; i < themeModes.length; ++i) {
			entryValues[i] = themeModes[i].name();
		}
		bindChangeListener(initListPreference(
			R.string.eco_pref_key_preferred_theme,
			entries,
			entryValues), new SettingsClickHandler(this, 2));

		// 수평 스와이프 동작
		SwipeBackDirection[] horizontalSwipeDirections = SwipeBackDirection.values();
		entries = new String[horizontalSwipeDirections.length];
		for (int i = 0; i < horizontalSwipeDirections.length; ++i) {
			entries[i] = horizontalSwipeDirections[i].description;
		}
		entryValues = new String[horizontalSwipeDirections.length];
		for (int i = 0; i < horizontalSwipeDirections.length; ++i) {
			entryValues[i] = horizontalSwipeDirections[i].name();
		}
		// No change handler is bound here, as with the web font-scale list, so choices are only
		// stored.
		initListPreference(
			R.string.eco_pref_key_swipe_back_direction,
			entries,
			entryValues);

		// 화면 링크
		bindClickListener(R.string.pref_key_go_site_compose, new SettingsClickHandler(this, 3));

		bindChangeListener(findPreference(getString(R.string.eco_pref_key_show_tab_icon)),
			new SettingsClickHandler(this, 4));

		// 차단 목록 보기
		bindActivityLink(R.string.pref_key_go_block_keyword, BlockKeywordListActivity.class);
		bindActivityLink(R.string.pref_key_go_block_author, BlockAuthorListActivity.class);

		// 개인정보보호
		bindActivityLink(R.string.pref_key_go_privacy_clean, PrivacyCleanActivity.class);

		// 약관 등
		bindClickListener(R.string.pref_key_go_terms_of_use, new SettingsClickHandler(this, 5));
		bindClickListener(R.string.pref_key_go_privacy_policy, new SettingsClickHandler(this, 6));

		// 서비스 해지
		bindClickListener(R.string.pref_key_terminate_contract, new SettingsClickHandler(this, 7));
	}
}
