package event;

import subject.EventSubject;

/**
 * Carries events from one screen to another.
 */
public class EventChannel<T> {
    public final EventSubject<T> subject = new EventSubject<>();
}
