/*
 * Rx transformer that subscribes upstream work on the computation scheduler and delivers results
 * on the Android main thread. A single shared instance is kept because it holds no state.
 */
package app.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 서비스 구독용 Transformer.
 * 서비스작업 구독자를 연결 함.
 */
public final class ComputeTransformer implements ObservableTransformer {

	public static final ComputeTransformer INSTANCE = new ComputeTransformer();

	@Override
	public ObservableSource apply(Observable upstream) {
		return upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
	}

}
