/*
 * Rx Action that hides the given ProgressIndicator whenever it runs.
 */
package app.image;

import app.ui.ProgressIndicator;

import io.reactivex.rxjava3.functions.Action;

/**
 * Hides the progress indicator when a task ends (kind 4, on terminate) or is finished or
 * disposed (kind 5, finally).
 */
public final class IndicatorAction implements Action {

    public final ProgressIndicator indicator;
    public final int kind;

    public IndicatorAction(ProgressIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both kinds run the same hide, so hide may be called more than once for one task.
        indicator.hide();
    }
}
