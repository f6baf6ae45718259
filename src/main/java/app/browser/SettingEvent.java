package app.browser;

/**
 * The enum holds a single constant, so every instance is UI_SETTING_CHANGED.
 */
public enum SettingEvent {

    UI_SETTING_CHANGED; // UI 설정 변경 이벤트
}
