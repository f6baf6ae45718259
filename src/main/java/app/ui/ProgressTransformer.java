package app.ui;

import app.image.IndicatorAction;
import mainthread.MainThread;
import ops.FinallyHookOperator;
import ops.ObserveOnOperator;
import ops.SubscribeHookOperator;
import ops.TerminateHookOperator;
import pools.WorkerPools;
import rx.Stream;
import rx.StreamSource;
import rx.StreamTransformer;
import rx.WorkScheduler;

/**
 * 서비스 구독용 Transformer.
 * 서비스작업 구독자를 연결 하고 구독 중 프로그래스바를 표시 함.
 */
public final class ProgressTransformer implements StreamTransformer {

	/** 프로그래스바 콘트롤러 */
	public final ProgressIndicator indicator;

	public ProgressTransformer(ProgressIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public StreamSource apply(Stream upstream) {
		Stream subscribed = upstream.subscribeOn(WorkerPools.io);
		WorkScheduler mainThread = MainThread.scheduler();
		ObserveOnOperator observed = new ObserveOnOperator<>(subscribed, mainThread);
		SubscribeHookOperator started = new SubscribeHookOperator<>(observed, new ProgressConsumer(indicator, 0));
		TerminateHookOperator terminated = new TerminateHookOperator<>(started, new IndicatorAction(indicator, 4));
		return new FinallyHookOperator<>(terminated, new IndicatorAction(indicator, 5));
	}

}
