// Stand-in name for RxJava's Consumer, whose accept is called receive here.
package callback;

import io.reactivex.rxjava3.functions.Consumer;

public interface Receiver extends Consumer<Object> {
    void receive(Object value);

    @Override
    default void accept(Object value) {
        receive(value);
    }
}
