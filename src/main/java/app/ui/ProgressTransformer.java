package app.ui;

import app.image.IndicatorAction;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import operators.ActionTask;
import operators.ConsumerTask;
import operators.TrailingActionTask;
import ops.ObserveOnOperator;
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
		Observable subscribed = upstream.subscribeOn(Schedulers.io());
		Scheduler mainThread = AndroidSchedulers.mainThread();
		ObserveOnOperator observed = new ObserveOnOperator<>(subscribed, mainThread);
		ConsumerTask started = new ConsumerTask<>(observed, new ProgressConsumer(indicator, 0));
		ActionTask terminated = new ActionTask<>(started, new IndicatorAction(indicator, 4));
		return new TrailingActionTask<>(terminated, new IndicatorAction(indicator, 5));
	}

}
