package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeAttrs {
	/**
	 * Resolves theme attribute and returns {@code def} if fails.
	 */
	public static int resolveAttrOrDefault(final Context context, final int attr, final int def) {
		final TypedValue tv = MaterialAttributes.resolve(context, attr);
		// A null lookup result yields def; otherwise the raw TypedValue data is returned.
		return tv != null ? tv.data : def;
	}

	public static int resolveViewAttr(View v, int attr) {
		return MaterialAttributes.resolveOrThrow(v.getContext(), attr, v.getClass().getCanonicalName());
	}

	/**
	 * Scales the alpha of {@code fg} by {@code alpha} and composites it over {@code bg}.
	 */
	public static int blendAlpha(final int bg, final int fg, final float alpha) {
		// alpha should be 0..1; e.g. fg alpha 200 at 0.5 becomes 100.
		final int iAlpha = Math.round(Color.alpha(fg) * alpha);
		return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(fg, iAlpha), bg);
	}
}
