// Stand-in: the ads SDK's internal app-signal message that the SDK's signal service fills; the
// SDK isn't served. It holds the values it is built with; nothing here reaches a service.
package adsinternal;

public final class AdInfo {
    public final String id;
    public final Stamp stamp;

    public AdInfo(String id, Stamp stamp) {
        this.id = id;
        this.stamp = stamp;
    }

    /** Whether the message carries an id. */
    public boolean hasId() {
        return id != null;
    }

    public String getId() {
        return id;
    }

    /** Whether the message carries a stamp. */
    public boolean hasStamp() {
        return stamp != null;
    }

    public Stamp getStamp() {
        return stamp;
    }

    /** A nested message with one optional long value. */
    public static final class Stamp {
        public final Long value;

        public Stamp(Long value) {
            this.value = value;
        }

        public boolean hasValue() {
            return value != null;
        }

        public long getValue() {
            return value != null ? value : 0L;
        }
    }
}
