/*
 * Hosts SettingsFragment from the layout and, on back or close, publishes UI_SETTING_CHANGED on
 * the shared setting-event channel when the fragment reports changes.
 */
package com.gmail.ecogeo.library.lurker;

import android.os.Bundle;

import com.gmail.ecogeo.coinlurker.R;

import javax.inject.Inject;

import app.browser.SettingEvent;

import event.EventChannel;

import app.lurker.ui.SettingsActivityBase;

// 설정 화면을 보여주는 기본 액티비티, SettingsFragment 가 있다.
public class SettingsActivity extends SettingsActivityBase {

    public SettingsFragment settingsFragment;

    // -------------- SettingEvent 이벤트 처리용 의존성 -------------- //
    @Inject
    public EventChannel<SettingEvent> settingEvents;
    // ------------------------------------------------------------ //

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(R.layout.activity_settings);
        setToolbarTitle(R.string.eco_title_settings);
        // Looked up after setContentView, since the fragment comes from the layout's container.
        settingsFragment = (SettingsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
    }

    @Override
    public void closeActivity() {
        // Closing goes through onBackPressed so the change event is sent on this path too.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // 변경 사항이 있으면 MainActivity 로 전달한다.
        if (settingsFragment.settingsChanged) {
            settingEvents.subject.onNext(SettingEvent.UI_SETTING_CHANGED);
        }
        // Back handling continues only after the event has been published.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
