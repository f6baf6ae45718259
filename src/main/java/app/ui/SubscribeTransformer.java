package app.ui;

import mainthread.MainThread;
import ops.ObserveOnOperator;
import pools.WorkerPools;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import rx.StreamTransformer;

/**
 * 서비스 구독용 Transformer.
 * 서비스작업 구독자를 연결 함.
 */
public final class SubscribeTransformer implements StreamTransformer {

	public static final SubscribeTransformer INSTANCE = new SubscribeTransformer();

	@Override
	public ObservableSource apply(Observable upstream) {
		return new ObserveOnOperator<>(upstream.subscribeOn(WorkerPools.computation), MainThread.scheduler());
	}

}
