/*
 * Rx consumer used when a subscription starts, which shows the progress indicator. Both the mode 0
 * case and the default branch call show(), so the mode does not change the result.
 */
package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 프로그래스바 시작 콜백
 */
public final class ProgressConsumer implements Consumer<Object> {

	public final int mode;
	public final ProgressIndicator indicator;

	public ProgressConsumer(ProgressIndicator indicator, int mode) {
		this.mode = mode;
		this.indicator = indicator;
	}

	@Override
	public void accept(Object o) {
		switch (mode) {
			case 0:
				indicator.show();
				return;
			default:
				indicator.show();
		}
	}

}
