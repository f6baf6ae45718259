/*
 * Rx transformer that runs upstream work on the IO scheduler, delivers results on the main thread
 * and shows the progress indicator while subscribed. Subscription shows it through
 * ProgressConsumer, and termination and finally each run an IndicatorAction on the same indicator.
 */
package app.ui;

import app.image.IndicatorAction;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 서비스 구독용 Transformer.
 * 서비스작업 구독자를 연결 하고 구독 중 프로그래스바를 표시 함.
 */
public final class ProgressTransformer implements ObservableTransformer {

	/** 프로그래스바 콘트롤러 */
	public final ProgressIndicator indicator;

	public ProgressTransformer(ProgressIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public ObservableSource apply(Observable upstream) {
		// doOnSubscribe comes after observeOn, so show() runs at the downstream subscribe rather
		// than on the IO thread.
		return upstream.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new ProgressConsumer(indicator, 0))
				.doOnTerminate(new IndicatorAction(indicator, 4))
				.doFinally(new IndicatorAction(indicator, 5));
	}

}
