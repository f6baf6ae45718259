package app.ui;

import mainthread.MainThread;
import ops.ObserveOnOperator;
import pools.WorkerPools;
import rx.Stream;
import rx.StreamSource;
import rx.StreamTransformer;

/**
 * 서비스 구독용 Transformer.
 * 서비스작업 구독자를 연결 함.
 */
public final class ComputeTransformer implements StreamTransformer {

	public static final ComputeTransformer instance = new ComputeTransformer();

	@Override
	public StreamSource apply(Stream upstream) {
		return new ObserveOnOperator<>(upstream.subscribeOn(WorkerPools.computation), MainThread.scheduler());
	}

}
