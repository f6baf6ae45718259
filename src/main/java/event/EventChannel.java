/*
 * Holds one PublishSubject, so subscribers receive only the events emitted after they subscribe.
 */
package event;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Carries events from one screen to another.
 */
public class EventChannel<T> {
    public final Subject<T> subject = PublishSubject.create();
}
