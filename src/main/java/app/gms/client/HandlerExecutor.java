/*
 * Executor that runs commands through a main-looper handler, choosing the handler class by type in
 * the one-argument constructor: 3 uses LooperHandler, 4 a plain Handler, and any other type
 * AdsHandler. Type 1 runs commands inline when already on the main thread and posts them
 * otherwise; every other type always posts.
 */
package app.gms.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import adshandler.AdsHandler;
import adsimpl.AdsFlags;
import adsruntime.AdsRuntime;
import crash.CrashReporter;
import looper.LooperHandler;

public final class HandlerExecutor implements Executor {
	public final int type;
	public final Handler handler;

	public HandlerExecutor(Handler handler, int type) {
		this.type = type;
		this.handler = handler;
	}

	public HandlerExecutor(int type) {
		this.type = type;
		if (type != 3) {
			if (type != 4) {
				this.handler = new AdsHandler(Looper.getMainLooper());
			} else {
				this.handler = new Handler(Looper.getMainLooper());
			}
		} else {
			this.handler = new LooperHandler(Looper.getMainLooper());
		}

	}

	@Override
	public final void execute(Runnable command) {
		switch (this.type) {
			case 1:
				// Runs directly on the main thread; a crash is reported when enabled, then rethrown
				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					try {
						command.run();
					} catch (Throwable e) {
						adsinternal.AdsUtil util = AdsRuntime.instance.util;
						Context context = AdsRuntime.instance.state.context;
						if (context != null) {
							boolean report;
							try {
								report = (Boolean) AdsFlags.reportCrashes.get();
							} catch (IllegalStateException ignore) {
								report = false;
							}
							if (report) {
								CrashReporter.report(context, e);
							}
						}
						// The throwable is rethrown after the optional crash report, so the caller
						// still sees the failure; if the flag cannot be read, no report is sent.
						throw e;
					}
				} else {
					this.handler.post(command);
				}
				return;
			default:
				this.handler.post(command);
		}
	}
}
