package app.base;

/**
 * 액티비티의 기반 클래스
 */
public abstract class BaseActivity extends g.f_2 {
}
