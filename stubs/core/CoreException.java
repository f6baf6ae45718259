// Stand-in: FirebaseException under the name app/installation uses; it is the served class.
package core;

import com.google.firebase.FirebaseException;

public class CoreException extends FirebaseException {
    @SuppressWarnings("deprecation")
    public CoreException() {
    }

    public CoreException(String message) {
        super(message);
    }
}
