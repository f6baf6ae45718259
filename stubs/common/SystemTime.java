// Stand-in: Firebase Installations' system clock (time.SystemClock) under the name app/installation/Clock
// uses; Clock reads the time from System.currentTimeMillis() itself, so this only marks the source.
package common;

public final class SystemTime {
    public static SystemTime shared;

    public final int kind;

    public SystemTime(int kind) {
        this.kind = kind;
    }
}
