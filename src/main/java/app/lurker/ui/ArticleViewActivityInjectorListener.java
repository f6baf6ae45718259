/*
 * Registered by HiltArticleViewActivity. On the first context-available callback it marks the
 * activity injected and passes it to the ArticleViewActivityInjector that the activity's generated
 * component provides.
 */
package app.lurker.ui;

import android.content.Context;

import com.gmail.ecogeo.library.lurker.ArticleViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the dependencies of an {@link ArticleViewActivity} once its context is available.
 */
public class ArticleViewActivityInjectorListener implements OnContextAvailableListener {
    @Override
    public void onContextAvailable(Context context) {
        // The flag makes injection run only once per activity, even if the context becomes
        // available again.
        if (activity.injected == false) {
            activity.injected = true;
            // The component and the activity must have these exact types, or the casts throw.
            ArticleViewActivityInjector component = (ArticleViewActivityInjector)activity.generatedComponent();
            component.inject((ArticleViewActivity)activity);
        }
    }
  /**
   * Serves as both the source of the component and the target of injection, and it owns the
   * injected flag that this listener reads and sets.
   */
  public final HiltArticleViewActivity activity;
   public ArticleViewActivityInjectorListener(HiltArticleViewActivity activity)
  {
    this.activity = activity;
  }
}
