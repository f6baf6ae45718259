package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 액티비티의 기반 클래스
 */
public abstract class BaseActivity extends AppCompatActivity {
}
