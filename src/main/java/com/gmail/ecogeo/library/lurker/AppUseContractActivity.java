/*
 * Sets up the terms agreement screen. The start button and the agreement checkbox each get a
 * listener bound to this activity. The agreement sentence gets two links: Linkify finds each
 * phrase with its regex, passes the match through the shared transform filter, and appends the
 * result to the terms or privacy URL taken from string resources. The links work only while the
 * sentence contains both phrases exactly as the patterns spell them.
 */
package com.gmail.ecogeo.library.lurker;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.browser.AppPreferences;

import app.lurker.ui.CheckedChangeListener;
import app.lurker.ui.ClickListener;
import app.lurker.ui.HiltAppUseContractActivity;
import app.lurker.ui.LinkTransformFilter;

import com.gmail.ecogeo.coinlurker.R;

import java.util.regex.Pattern;

public class AppUseContractActivity extends HiltAppUseContractActivity {

    public static final int DEFAULT_FLAG = 0x0;

    public TextView contractText;
    public CheckBox agreeCheckBox;
    public Button startButton;

    public AppPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_use_contract);


        // [앱시작] 버튼 클릭처리
        startButton = findViewById(R.id.btn_start_app);
        startButton.setOnClickListener(new ClickListener(this));


        // 이용약관, 개인정보취급방침 동의 체크
        agreeCheckBox = findViewById(R.id.chk_app_contract);
        agreeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));


        // 텍스트와 텍스트 클릭시 동작 설정
        contractText = findViewById(R.id.txt_app_contract);

        // The line break splits the sentence over two lines. Changing this wording without also
        // changing the patterns below would remove the links.
        String text = "앱 이용약관 및 개인정보취급방침에\n동의합니다.";

        contractText.setText(text);

        // A pattern that matches nothing adds no link, so a mismatch here fails silently.
        Pattern agreePattern = Pattern.compile("이용약관");
        Pattern privacyPattern = Pattern.compile("개인정보취급방침");

        Linkify.TransformFilter filter = LinkTransformFilter.INSTANCE;

        // A null match filter links every match. The resource string is used as the scheme, and
        // the transformed matched text is appended to it to form each URL.
        Linkify.addLinks(contractText, agreePattern, getString(R.string.terms_of_use_site), null, filter);
        Linkify.addLinks(contractText, privacyPattern, getString(R.string.privacy_policy_site), null, filter);


    }


}
