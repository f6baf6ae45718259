/*
 * Shows the open-source license layout under a toolbar title, then runs a TaskRunnable on a new
 * thread so the work stays off the thread that called onCreate.
 */
package com.gmail.ecogeo.library;

import android.os.Bundle;
import android.os.Handler;

import app.base.ToolbarActivity;

import app.main.TaskRunnable;

import com.gmail.ecogeo.coinlurker.R;

/**
 * 라이센스 표시 액티비티
 */
public class LicenseNoticeActivity extends ToolbarActivity {


    public static final int DEFAULT_STATE = 0;

    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.eco_activity_license_notice);
        setToolbarTitle(R.string.eco_title_opensource_license);


        // Created inside onCreate, so it is bound to the main thread's looper. It is assigned
        // before the worker thread starts.
        handler = new Handler();

        // 별도 스레드에서 실행
        new Thread(new TaskRunnable(this)).start();
    }


}
