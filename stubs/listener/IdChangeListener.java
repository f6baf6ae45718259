// Stand-in: Firebase Installations' FidListener under the name and method FidRegistrationTask uses.
package listener;

public interface IdChangeListener {
    void onIdChanged(String id);
}
