/*
 * Declares the one call through which the application object receives its injected fields.
 */
package components;

import com.gmail.ecogeo.coinlurker.MyApplication;

/**
 * Sets the application's injected fields.
 */
public interface ApplicationInjector {
    void injectApplication(MyApplication application);
}
