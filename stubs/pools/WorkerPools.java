// Stand-in name for RxJava's Schedulers.
package pools;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WorkerPools {
    public static final Scheduler computation = Schedulers.computation();
    public static final Scheduler io = Schedulers.io();

    private WorkerPools() {
    }
}
