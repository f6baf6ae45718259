/*
 * Checks ThemeAttrs against the Material light theme. colorPrimary must resolve to the library's
 * default primary colour, an attribute the theme leaves unset must give back the default passed
 * in, and blendAlpha must mix two colours by a fraction.
 */
package theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeAttrsTest {
    @Test
    public void resolvesAThemeColourOrTheDefault() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light);
        assertEquals(ContextCompat.getColor(context, R.color.design_default_color_primary),
                ThemeAttrs.resolveAttrOrDefault(context, R.attr.colorPrimary, 0));
        assertEquals(0x123456, ThemeAttrs.resolveAttrOrDefault(context, R.attr.layout_anchor, 0x123456));
        // Half of each 0xFF channel is 127.5, and the expected 0x7F means the fraction is dropped.
        // Both alphas are 0xFF, so the result's alpha is too.
        assertEquals(0xFF7F7F7F, ThemeAttrs.blendAlpha(0xFFFFFFFF, 0xFF000000, 0.5f));
    }
}
