// Stand-in name for RxJava's Subject: events emitted here reach the current subscribers.
package subject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class EventSubject<T> extends Observable<T> {
    protected final Subject<T> subject;

    public EventSubject() {
        this(PublishSubject.create());
    }

    protected EventSubject(Subject<T> subject) {
        this.subject = subject;
    }

    public void emit(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
