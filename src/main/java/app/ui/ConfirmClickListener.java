/*
 * Dialog button listener that runs an Action on click. In mode 0 a null action is skipped; any
 * other mode calls it directly, so those callers must pass a non-null action.
 */
package app.ui;

import android.content.DialogInterface;

import app.util.Action;

/**
 * AlertDialog 확인 / 취소 리스너
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

	/** 0 이면 널 확인 후 실행, 그 외에는 바로 실행 */
	public final int mode;
	/** 실행 벤더 */
	public final Action action;

	public ConfirmClickListener(Action action, int mode) {
		this.mode = mode;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Which dialog button was pressed is ignored; one listener is built per button.
		if (mode == 0) {
			if (action != null)
				action.call();
		} else
			action.call();
	}

}
