// Stand-in name for the success side of an Rx subscription (RxJava's Consumer).
package async;

import io.reactivex.rxjava3.functions.Consumer;

public final class AsyncRunner {
    private AsyncRunner() {
    }

    public interface SuccessListener extends Consumer<Object> {
        void onSuccess(Object result);

        @Override
        default void accept(Object result) {
            onSuccess(result);
        }
    }
}
