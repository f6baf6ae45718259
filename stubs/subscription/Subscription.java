// Stand-in name for RxJava's Disposable.
package subscription;

import io.reactivex.rxjava3.disposables.Disposable;

public class Subscription {
    private final Disposable disposable;

    public Subscription(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        disposable.dispose();
    }
}
