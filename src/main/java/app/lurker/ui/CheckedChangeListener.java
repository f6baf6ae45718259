package app.lurker.ui;

import android.widget.CompoundButton;

import app.sites.SiteOrder;

import com.gmail.ecogeo.library.lurker.AppUseContractActivity;

/**
 * Applies the checked state of a button to its target: it enables the start
 * button of an AppUseContractActivity or sets the enabled flag of a SiteOrder.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * Creates a new CheckedChangeListener instance for the given AppUseContractActivity.
     * 
     * @param appUseContractActivity the activity to be tracked.
     */
    public CheckedChangeListener(AppUseContractActivity appUseContractActivity) {
        this.kind = 0;
        this.target = appUseContractActivity;
    }

    /**
     * Applies the new checked state to the target.
     * 
     * @param compoundButton the button that was changed.
     * @param enabled whether the button is now checked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        switch (this.kind) {
            case 0:
                // Get the AppUseContractActivity and enable the start button
                AppUseContractActivity appUseContractActivity = (AppUseContractActivity) this.target;
                // The start button follows the box. ClickListener still rechecks the box before
                // accepting the agreement.
                appUseContractActivity.startButton.setEnabled(enabled);
                break;
            
            // Every kind other than 0 treats the target as a SiteOrder.
            default:
                // Get the SiteOrder and enable/disable it
                SiteOrder siteOrder = (SiteOrder) this.target;
                // Only the field changes here; nothing in this method saves the SiteOrder.
                siteOrder.enabled = enabled;
                break;
        }
    }

    /**
     * Enable/disable the display of the site order.
     * 
     * @param siteOrder the site order to be enabled/disabled
     */
    public CheckedChangeListener(SiteOrder siteOrder) {
        this.kind = 1;
        this.target = siteOrder;
    }
}
