/*
 * Thread-local flag that starts as false on every thread.
 */
package app.gms.client;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
	@Override
	public final Boolean initialValue() {
		return Boolean.FALSE;
	}
}
