/*
 * Settings screens share these helpers. onCreatePreferences stores all values in the "MyPrefs"
 * file. Each other helper turns a string resource id into a key, finds that preference on the
 * screen, and then sets list entries or attaches a change or click listener. A key with no
 * matching preference is skipped quietly: the list helper returns null and the listener helpers
 * return without doing anything. Only preferences already added to the screen can be found, so
 * subclasses should call these helpers after loading their preference hierarchy.
 */
package com.gmail.ecogeo.library;

import android.app.Activity;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.base.BoundAction;
import app.base.PreferenceChangeRelay;

import app.dispatch.ActionDispatcher;

import app.util.Action;
import app.util.OnSelectedListener;

/**
 * 프리퍼런스 공통기능 클래스
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // This must run before any preference is added, so that every value is read from and
        // written to "MyPrefs" instead of the default preference file. A subclass that overrides
        // this method should call super first.
        preferenceManager.setSharedPreferencesName("MyPrefs");
    }


    /**
     * Entries are the labels shown and values are what gets stored, paired by index, so the two
     * arrays should have the same length. If the key belongs to a preference of another type, the
     * cast throws ClassCastException.
     */
    public ListPreference initListPreference(int prefKey, String[] entries, String[] values) {

        String key = getResources().getString(prefKey);
        ListPreference listPreference = (ListPreference) findPreference(key);

        if (listPreference == null) {
            return null;
        }

        listPreference.setEntries(entries);
        listPreference.setEntryValues(values);
        return listPreference;
    }


    /**
     * OnPreferenceChangeListener 등록
     *
     * @param preference Preference 객체
     * @param listener   설정 변경시 호출될 리스너
     */
    public void bindChangeListener(Preference preference, final OnSelectedListener listener) {

        if (preference == null) {
            return;
        }
        // This replaces any change listener that was already set on this preference.
        preference.setOnPreferenceChangeListener(new PreferenceChangeRelay(listener, 0));
    }


    /**
     * OnPreferenceClickListener 등록
     *
     * @param prefKey  설정 키
     * @param listener 설정 클릭시 호출될 리스너
     */
    public void bindClickListener(int prefKey, final Action listener) {

        String key = getResources().getString(prefKey);

        Preference preference = findPreference(key);

        if (preference == null) {
            return;
        }
        preference.setOnPreferenceClickListener(new ActionDispatcher(listener));
    }


    /**
     * A click on the keyed preference runs a BoundAction built from this fragment and the given
     * activity class. Like bindClickListener, it does nothing when the key has no preference.
     */
    public void bindActivityLink(int prefKey, final Class<? extends Activity> activityClass) {

        bindClickListener(prefKey, new BoundAction(this, activityClass));
    }


}
