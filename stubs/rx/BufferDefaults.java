// Stand-in name for RxJava's default buffer size (Flowable.bufferSize()).
package rx;

import io.reactivex.rxjava3.core.Flowable;

public final class BufferDefaults {
    public static final int bufferSize = Flowable.bufferSize();

    private BufferDefaults() {
    }
}
