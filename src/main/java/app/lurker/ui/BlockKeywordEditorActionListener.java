/*
 * Adds a keyword through the BlockKeywordListActivity when the keyboard's Done action is pressed
 * in the editor this listener is set on.
 */
package app.lurker.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gmail.ecogeo.library.lurker.BlockKeywordListActivity;

public final class BlockKeywordEditorActionListener implements TextView.OnEditorActionListener {

    public final BlockKeywordListActivity activity;

    public BlockKeywordEditorActionListener(BlockKeywordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.addKeyword();
            // Returning true marks Done as handled, while returning false for any other action
            // leaves it to the default handling.
            return true;
        }
        return false;
    }
}
