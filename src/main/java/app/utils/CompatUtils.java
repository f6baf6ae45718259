package app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;

import com.google.android.gms.ads.AdSize;

import adsinternal.AdSizeInfo;
import adsinternal.AdSizeParcel;
import adsinternal.InvalidProtocolBufferException;
import adsinternal.OfflineSignal;

import java.util.ArrayList;
import java.util.List;

import logging.AdLogger;

public class CompatUtils {

	public static Context appContext;
	/**
	 * Result is tied to appContext and recomputed when a different application context is passed
	 * in.
	 */
	public static Boolean instantAppCache;

	public static String customTabsPackage;

	public CompatUtils() {
	}

	public static boolean equalsNullSafe( final Object a, final Object b ) {
		if (a == null) {
			return (b == null);
		} else if (b == null) {
			return false;
		} else {
			return a.equals( b );
		}
	}

	/**
	 * Rounds toward negative infinity, e.g. floorDiv(-7, 2) = (-6)/2 - 1 = -4, where plain
	 * division gives -3. y of 0 throws ArithmeticException.
	 */
	public static long floorDiv( final long x, final long y ) {
		return (x >= 0L) ? (x / y) : ((x+1L)/y - 1L);
	}

	public static int floorMod( final int x, final int y ) {
		// Result lies in [0, y) for positive y, e.g. floorMod(-7, 3) = (-1 + 3) % 3 = 2.
		return ((x % y) + y) % y;
	}

	public static int floorModToInt( final long x, final int y ) {
		final long mod = ((x % y) + y) % y;
		// The cast is lossless because the remainder is smaller in magnitude than the int y.
		return (int) mod;
	}

	public static long floorModLong( final long x, final long y ) {
		return ((x % y) + y) % y;
	}

	/**
	 * Synchronized so the two cache fields are always read and written as a pair.
	 */
	public synchronized static boolean isInstantApp2( final Context context ) {
		final Context appContext = context.getApplicationContext();

		if ((CompatUtils.appContext != null
				&& CompatUtils.instantAppCache != null)
				&& CompatUtils.appContext == appContext) {
			return CompatUtils.instantAppCache;
		}

		// Cleared first so a stale answer for another context is never returned.
		CompatUtils.instantAppCache = null;

		// From Android O on, the PackageManager answers. Otherwise the presence of the
		// instant-apps runtime class on the class loader decides.
		if (PlatformVersion.isAtLeastO()) {
			CompatUtils.instantAppCache = appContext.getPackageManager().isInstantApp();
		} else {
			try {
				context.getClassLoader()
						.loadClass( "com.google.android.instantapps.supervisor.InstantAppsRuntime" );
				CompatUtils.instantAppCache = true;
			} catch (final ClassNotFoundException exception) {
				CompatUtils.instantAppCache = false;
			}
		}

		CompatUtils.appContext = appContext;
		return CompatUtils.instantAppCache;
	}

	public static <T> T checkNotNull( final T t, final String user ) {
		if (null == t) {
			throw new NullPointerException(user + " must not be null");
		} else {
			return t;
		}
	}

	public static int addExactInt( final int x, final int y ) {
		final int result = x + y;
		// Overflow occurs only when both operands share a sign and the result's sign differs, e.g.
		// Integer.MAX_VALUE + 1.
		if (((x ^ result) < 0) && ((x ^ y) >= 0)) {
			throw new ArithmeticException("Addition overflows an int: " + x + " + " + y);
		}
		return result;
	}

	public static long addExactLong( final long x, final long y ) {
		final long result = x + y;
		if (((x ^ result) < 0L) && ((x ^ y) >= 0L)) {
			throw new ArithmeticException("Addition overflows a long: " + x + " + " + y);
		}
		return result;
	}

	public static long multiplyExact( final long a, final int b ) {
		switch( b ) {
			// -1 is handled apart because MIN_VALUE * -1 wraps to MIN_VALUE, and MIN_VALUE / -1
			// also gives MIN_VALUE, so the division check below would miss it.
			case -1:
				if (a == Long.MIN_VALUE) {
					throw new ArithmeticException("Multiplication overflows a long: " + a + " * " + b);
				}
				return -a;
			// Handling 0 here also keeps the check below from dividing by zero.
			case 0:
				return 0L;
			case 1:
				return a;
		}
		final long result = a * b;
		if ((result / b) != a) {
			throw new ArithmeticException("Multiplication overflows a long: " + a + " * " + b);
		}
		return result;
	}

	public static int toIntExact( final long a ) {
		if (a > Integer.MAX_VALUE || a < Integer.MIN_VALUE) {
			throw new ArithmeticException("Calculation overflows an int: " + a);
		}
		return (int)a;
	}

	/**
	 * A found package is cached for later calls. When none qualifies the field stays null, so the
	 * search runs again on the next call.
	 */
	public static String getCustomTabsPackage( final Context context ) {
		if (customTabsPackage != null) return customTabsPackage;

		final PackageManager pm = context.getPackageManager();
		//Get default VIEW intent handler.
		final Intent activityIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.example.com"));
		final ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(
				activityIntent, 0);
		String defaultViewHandlerPackageName = null;
		if (defaultViewHandlerInfo != null) {
			defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
		}

		//Get all apps that can handle VIEW intents.
		final List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities( activityIntent, 0);
		final List<String> packagesSupportingCustomTabs = new ArrayList<>();
		for (final ResolveInfo info : resolvedActivityList) {
			final Intent serviceIntent = new Intent();
			serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
			serviceIntent.setPackage(info.activityInfo.packageName);

			// A browser qualifies only if it also resolves the custom-tabs service action.
			if (pm.resolveService(serviceIntent, 0) != null) {
				packagesSupportingCustomTabs.add(info.activityInfo.packageName);
			}
		}

		if (packagesSupportingCustomTabs.isEmpty()) {
			customTabsPackage = null;
		} else if (packagesSupportingCustomTabs.size() == 1) {
			customTabsPackage = packagesSupportingCustomTabs.get(0);
		} else if ((!TextUtils.isEmpty(defaultViewHandlerPackageName)) && !hasSpecializedHandlerIntents(context,
				activityIntent) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
			customTabsPackage = defaultViewHandlerPackageName;
		} else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
			customTabsPackage = "com.android.chrome";
		} else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
			customTabsPackage = "com.chrome.beta";
		} else if(packagesSupportingCustomTabs.contains("com.chrome.dev")) {
			customTabsPackage = "com.chrome.dev";
		} else if(packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
			customTabsPackage = "com.google.android.apps.chrome";
		}

		return customTabsPackage;
	}

	/**
	 * Used to check whether there is a specialized handler for a given intent.
	 * @param intent The intent to check with.
	 * @return Whether there is a specialized handler for the given intent.
	 */
	private static boolean hasSpecializedHandlerIntents( final Context context, final Intent intent ) {
		try {
			final PackageManager pm = context.getPackageManager();
			final List<ResolveInfo> handlers = pm.queryIntentActivities(
					intent,
					PackageManager.GET_RESOLVED_FILTER);
			if (handlers == null || handlers.size() == 0) {
				return false;
			}
			for (final ResolveInfo resolveInfo : handlers) {
				final IntentFilter filter = resolveInfo.filter;
				if (filter == null) continue;
				// A filter counts as specialized only when it names both a data authority and a
				// data path, i.e. it targets particular URLs.
				if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue;
				if (resolveInfo.activityInfo == null) continue;
				return true;
			}
		} catch (final RuntimeException e) {
			// A RuntimeException from the query is logged and counted as no specialized handler.
			Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
		}
		return false;
	}

	/**
	 * Reads signals from the database and converts them into protos.
	 * @param database Database helper
	 * @return An array list with the protos read from the database table
	 */
	public static ArrayList<OfflineSignal> readSignals( final SQLiteDatabase database ) {
		final ArrayList<OfflineSignal> signals = new ArrayList<>();

		final String[] columns = {"serialized_proto_data"};

		final Cursor cursor = database.query(
				"offline_signal_contents",
				columns,
				null,
				null,
				null,
				null,
				null
		);

		// A row that fails to deserialize is logged and skipped; the remaining rows are still
		// read.
		while ( cursor.moveToNext() ) {
			final int index = cursor.getColumnIndexOrThrow( "serialized_proto_data" );
			final byte[] protoData = cursor.getBlob( index );

			try {
				final OfflineSignal signal = OfflineSignal.parseFrom( protoData );
				signals.add( signal );
			} catch ( final InvalidProtocolBufferException exception ) {
				AdLogger.error( "Unable to deserialize proto from offline signals database:" );
				AdLogger.error( exception.getMessage() );
			}
		}

		cursor.close();

		return signals;
	}

	public static int readStatisticInt( final SQLiteDatabase database, final int statisticType ) {
		int value = 0;

		final Cursor cursor = queryStatistic( database, statisticType );

		// With no matching row the result is 0. Only the first row is read.
		if ( cursor.getCount() > 0 ) {
			cursor.moveToNext();

			value = cursor.getInt( cursor.getColumnIndexOrThrow( "value" ) );
		}

		cursor.close();

		return value;
	}

	public static AdSizeParcel toAdSizes( final Context context, final List<AdSizeInfo> values ) {
		final ArrayList<AdSize> adSizes = new ArrayList<>();

		for ( final AdSizeInfo adSize : values ) {
			if ( adSize.fluid ) {
				adSizes.add( AdSize.FLUID );
			} else {
				adSizes.add( new AdSize( adSize.width, adSize.height ) );
			}
		}

		final AdSize[] arrayOfAdSizes = adSizes.toArray( new AdSize[adSizes.size()] );

		return new AdSizeParcel( context, arrayOfAdSizes );
	}

	public static long readStatisticLong( final SQLiteDatabase database ) {
		long value = 0;

		// Type 2 takes the default branch of queryStatistic, which is
		// last_successful_request_time.
		final Cursor cursor = queryStatistic( database, 2 );

		if ( cursor.getCount() > 0 ) {
			cursor.moveToNext();

			value = cursor.getLong( cursor.getColumnIndexOrThrow( "value" ) );
		}

		cursor.close();

		return value;
	}

	public static AdSizeInfo toRequestInfo( final AdSizeParcel adSize ) {
		if ( adSize.fluid ) {
			return new AdSizeInfo( -3, 0, true );
		} else {
			return new AdSizeInfo( adSize.width, adSize.height, false );
		}
	}

	public static Cursor queryStatistic( final SQLiteDatabase database, final int statisticType ) {
		final String[] columns = {"value"};
		final String[] selectionArguments = new String[ 1 ];

		// Any type other than 0 or 1 selects last_successful_request_time.
		switch ( statisticType ) {
			case 0:
				selectionArguments[0] = "failed_requests";
				break;
			case 1:
				selectionArguments[0] = "total_requests";
				break;
			default:
				selectionArguments[0] = "last_successful_request_time";
				break;
		}

		final Cursor cursor = database.query(
				"offline_signal_statistics",
				columns,
				"statistic_name = ?",
				selectionArguments,
				null,
				null,
				null
		);

		return cursor;
	}

	/**
	 * Explicit comparisons are used instead of x - y, which would overflow for Integer.MIN_VALUE
	 * and 1.
	 */
	public static int compareInts( final int x, final int y ) {
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}

	public static int compareLongs( final long x, final long y ) {
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}

}
