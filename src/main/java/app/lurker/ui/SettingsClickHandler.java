/*
 * Handles settings-screen events for a SettingsFragment by the action code given at construction.
 * As an Action, call opens the site composer, one of two web pages or a confirmation dialog, and
 * any unlisted code ends the contract. As a selection listener or activity result callback it
 * marks the fragment's settings as changed. call creates follow-up handlers with codes 8 and 9 for
 * the composer result and the dialog confirmation.
 */
package app.lurker.ui;

import android.content.Context;
import android.content.Intent;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.AppUseContractActivity;
import com.gmail.ecogeo.library.lurker.SettingsFragment;
import com.gmail.ecogeo.library.lurker.SiteComposeActivity;

import app.common.ConfirmDialog;
import app.dialog.LinkOpener;
import prefs.Theme;
import androidx.activity.result.ActivityResult;
import app.ui.ActivityResultHelper;
import app.ui.ViewUtils;
import app.util.Action;
import app.util.OnSelectedListener;

public final class SettingsClickHandler
        implements Action,
        OnSelectedListener,
        ActivityResultHelper.ResultCallback {

    public final SettingsFragment fragment;
    public final int action;

    public SettingsClickHandler(SettingsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }


    @Override
    public void call() {
        switch (action) {
            case 3: {
                ActivityResultHelper helper = fragment.resultHelper;
                Intent intent = new Intent(fragment.requireActivity(), SiteComposeActivity.class);
                // The callback is set before launching, so the composer's result reaches a handler
                // whose onResult marks settings changed.
                helper.callback = new SettingsClickHandler(fragment, 8);
                helper.launched = true;
                helper.launcher.launch(intent, null);
                break;
            }
            case 5:
                LinkOpener.open(fragment.requireContext(), fragment.getString(R.string.terms_of_use_site));
                break;
            case 6:
                LinkOpener.open(fragment.requireContext(), fragment.getString(R.string.privacy_policy_site));
                break;
            case 7: {
                Context context = fragment.requireContext();
                // Code 9 has no case in call, so calling this handler runs the default branch that
                // ends the contract.
                SettingsClickHandler onConfirm = new SettingsClickHandler(fragment, 9);
                ConfirmDialog.create(context, null,
                        context.getString(R.string.confirm_termination_contract), onConfirm).show();
                break;
            }
            default:
                // End the contract and restart from the contract screen.
                fragment.prefStore.setAgreed(false);
                // The flags clear the current task, so the contract screen starts with no earlier
                // screens to go back to.
                fragment.startActivity(new Intent(fragment.requireActivity(), AppUseContractActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public void onSelected(Object value) {
        switch (action) {
            case 0:
                fragment.settingsChanged = true;
                break;
            case 1:
                fragment.settingsChanged = true;
                break;
            case 2:
                // The selected value must be a Theme constant name, or valueOf throws
                // IllegalArgumentException before settingsChanged is set.
                ViewUtils.applyNightMode(Theme.valueOf((String) value));
                fragment.settingsChanged = true;
                break;
            default:
                fragment.settingsChanged = true;
        }
    }

    @Override
    public void onResult(ActivityResult result) {
        fragment.settingsChanged = true;
    }
}
