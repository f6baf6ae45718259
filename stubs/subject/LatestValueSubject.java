// Stand-in name for RxJava's BehaviorSubject.createDefault: a subscriber gets the latest value first.
package subject;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class LatestValueSubject<T> extends EventSubject<T> {
    public LatestValueSubject(T initial) {
        super(BehaviorSubject.createDefault(initial));
    }
}
