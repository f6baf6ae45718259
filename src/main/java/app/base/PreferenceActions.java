package app.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.preference.Preference;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.BaseSettingsFragment;

import app.util.Action;
import utils.AppInfo;
import utils.Strings;

/**
 * The summary, click and callback actions of the settings preferences
 */
public final class PreferenceActions implements Preference.SummaryProvider, Action, Preference.OnPreferenceClickListener {

	/** The fragment instance, where the Preference added to */
	public final BaseSettingsFragment fragment;

	/** Determine the preference handler function */
	public final int kind;

	/**
	 * The instance constructor
	 * 
	 * @param fragment
	 *            The Fragment instance, where the Preference added to
	 * @param kind
	 *            2 to open the store page on click, any other value to share
	 *            the store link on click.
	 */
	public PreferenceActions(BaseSettingsFragment fragment, int kind) {
		// A kind of 2 opens the store page; every other value falls through to sharing the store
		// link.
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public CharSequence provideSummary(Preference preference) {
		// A version name of "2.3" gives the summary "v 2.3".
		return "v " + AppInfo.getVersionName(fragment.requireContext());
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		switch (kind) {

		case 2 : {
			/* Open the app page in the store */
			Context context = fragment.requireContext();
			String uri = "market://details?id=" + context.getApplicationInfo().packageName;
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
			// Without this flag, startActivity fails when the context is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// When no app handles the market URI, resolveActivity returns null and nothing is
			// started, which avoids ActivityNotFoundException.
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
			}
			// The click counts as handled even when no store app could be opened.
			return true;
		}

		default : {
			/* Share the store link of the app */
			Context context = fragment.requireActivity();
			Intent intent = new Intent().setAction("android.intent.action.SEND");
			intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
			intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

			/* Look for the activity behind the context */
			Activity activity = null;
			Context base = context;
			// Walks the wrapper chain and stops at the first Activity; if none is found, the
			// calling-activity extras are left out.
			while (base instanceof ContextWrapper) {
				if (base instanceof Activity) {
					activity = (Activity)base;
					break;
				}
				base = ((ContextWrapper)base).getBaseContext();
			}

			if (activity != null) {
				ComponentName componentName = activity.getComponentName();
				intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
				intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
			}

			CharSequence title = context.getText(R.string.eco_share_with);
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.TEXT",
					(CharSequence)("https://play.google.com/store/apps/details?id="
					+ context.getApplicationInfo().packageName));
			intent.setAction("android.intent.action.SEND");
			// Only the plain-text link is shared, so any stream extra and clip data are dropped
			// first.
			intent.removeExtra("android.intent.extra.STREAM");
			intent.setClipData(null);
			intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(intent, title));
			return true;
		}
		}
	}

	@Override 
	public void call() {
		/* Compose a feedback e-mail with the app name, version and SDK level in the subject */
		Context context = fragment.requireContext();
		// For an app labelled "App", version "1.0" on SDK 30, this gives "[App v1.0 (SDK30)] ";
		// the trailing space separates the user's own text.
		String subject = "[" + context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
				+ " v" + AppInfo.getVersionName(context) + " (SDK" + Build.VERSION.SDK_INT + ")] ";

		Intent intent = new Intent("android.intent.action.SENDTO");
		// SENDTO with a bare mailto URI limits the choice to e-mail apps.
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (Strings.hasText(subject)) {
			intent.putExtra("android.intent.extra.SUBJECT", subject);
		}

		// Nothing is started when no e-mail app is installed.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}
}
