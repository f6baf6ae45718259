/*
 * Records a dropped event's id with the reason it was dropped; each reason carries a fixed integer
 * code from 0 to 6.
 */
package app.lurker.event;

import encoding.CodedEnum;

/**
 *
 * 드롭된 이벤트 레코드
 *
 */
public final class EventRecord {

	/**
	 * Equals the code of REASON_UNKNOWN.
	 */
	public static final int DEFAULT_CODE = 0;
	public final long eventId;
	public final DropReason reason;

	/**
	 * 이벤트 드롭 원인
	 */
	public enum DropReason implements CodedEnum {
		REASON_UNKNOWN(0),
		MESSAGE_TOO_OLD(1),
		CACHE_FULL(2),
		PAYLOAD_TOO_BIG(3),
		MAX_RETRIES_REACHED(4),
		INVALID_PAYLOD(5),
		SERVER_ERROR(6);

		public final int code;

		DropReason(final int code) {
			this.code = code;
		}

		@Override
		public int getCode() {
			return code;
		}
	}

	public EventRecord(long eventId, DropReason reason) {
		this.eventId = eventId;
		this.reason = reason;
	}
}
