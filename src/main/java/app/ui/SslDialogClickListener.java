/*
 * Dialog button listener that settles a WebView SSL error. Mode 0 proceeds with the load, and any
 * other mode cancels it.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SSL 다이얼로그 클릭 리스너
 */
public final class SslDialogClickListener implements DialogInterface.OnClickListener {

    /** 0 이면 진행, 그 외에는 취소 */
    public final int mode;
    public final SslErrorHandler handler;

    public SslDialogClickListener(SslErrorHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The handler must receive exactly one of proceed or cancel, so one listener is built for
        // each dialog button.
        if (mode == 0)
            handler.proceed();
        else
            handler.cancel();
    }

}
