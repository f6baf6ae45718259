/*
 * A click listener that flips a CheckBox and copies the box's new state into the matching
 * CleanItem.
 */
package app.lurker.ui;

import android.view.View;
import android.widget.CheckBox;

import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;

/**
 * A tap on a privacy row flips its checkbox and keeps the row's CleanItem in step.
 */
public final class CheckBoxToggleListener implements View.OnClickListener {

    public final CheckBox checkBox;
    public final PrivacyCleanActivity.CleanItem item;

    public CheckBoxToggleListener(CheckBox checkBox, PrivacyCleanActivity.CleanItem item) {
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        checkBox.toggle();
        // Read after the toggle, so the item holds the state now shown.
        item.checked = checkBox.isChecked();
    }
}
