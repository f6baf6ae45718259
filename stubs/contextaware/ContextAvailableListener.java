// Stand-in name for androidx.activity's OnContextAvailableListener.
package contextaware;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface ContextAvailableListener extends OnContextAvailableListener {
}
