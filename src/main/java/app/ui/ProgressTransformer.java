package app.ui;

import app.image.IndicatorAction;
import mainthread.MainThread;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import operators.ActionTask;
import operators.ConsumerTask;
import operators.TrailingActionTask;
import ops.ObserveOnOperator;
import pools.WorkerPools;
import rx.StreamTransformer;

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
	public ObservableSource apply(Observable upstream) {
		Observable subscribed = upstream.subscribeOn(WorkerPools.io);
		Scheduler mainThread = MainThread.scheduler();
		ObserveOnOperator observed = new ObserveOnOperator<>(subscribed, mainThread);
		ConsumerTask started = new ConsumerTask<>(observed, new ProgressConsumer(indicator, 0));
		ActionTask terminated = new ActionTask<>(started, new IndicatorAction(indicator, 4));
		return new TrailingActionTask<>(terminated, new IndicatorAction(indicator, 5));
	}

}
