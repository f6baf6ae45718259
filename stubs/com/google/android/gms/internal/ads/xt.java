// Stand-in: the ads SDK's internal app-signal message (obfuscated xt) that the SDK's signal service
// fills; the SDK isn't served. It holds the values it is built with; nothing here reaches a service.
package com.google.android.gms.internal.ads;

public final class xt {
    public final String id;
    public final Stamp stamp;

    public xt(String id, Stamp stamp) {
        this.id = id;
        this.stamp = stamp;
    }

    /** Whether the message carries an id. */
    public boolean W() {
        return id != null;
    }

    public String k0() {
        return id;
    }

    /** Whether the message carries a stamp. */
    public boolean n0() {
        return stamp != null;
    }

    public Stamp o0() {
        return stamp;
    }

    /** A nested message with one optional long value. */
    public static final class Stamp {
        public final Long value;

        public Stamp(Long value) {
            this.value = value;
        }

        public boolean u() {
            return value != null;
        }

        public long v() {
            return value != null ? value : 0L;
        }
    }
}
