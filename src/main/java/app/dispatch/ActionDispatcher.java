/*
 * One class serves as the callback for many unrelated interfaces: each constructor records a
 * target and a fixed kind number, and each interface method casts target to the type it expects,
 * branching on kind where one interface serves several targets. Instances hold no other state, so
 * the only rule is pairing: an object must be built with the constructor whose kind the called
 * method handles. The callbacks cover block-list clearing, activity results, image sharing,
 * settings-driven recreation, native ad binding, tab titles, and several datatransport and
 * Crashlytics steps such as the gzip HTTP upload, cursor grouping and store maintenance.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.BlockAuthorListActivity;
import com.gmail.ecogeo.library.lurker.BlockKeywordListActivity;
import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;
import com.gmail.ecogeo.library.lurker.MainActivity_;
import com.gmail.ecogeo.library.lurker.SiteComposeActivity;
import com.gmail.ecogeo.library.support.NativeAdTemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCallbacks;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.browser.SettingEvent;
import app.ui.ActivityResultHelper;
import app.image.LocalImageFile;
import app.lurker.ui.BlockAuthorAdapter;
import app.lurker.ui.BlockKeywordAdapter;
import app.lurker.ui.SiteTabListActivity;
import app.sites.Site;
import app.util.Action;

import callback.ValueListener;

import autodispose2.OutsideScopeException;
import autodispose2.ScopeProvider;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.gmail.ecogeo.library.support.RecyclerViewNativeAdHelper;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;

import util.ShareUtils;
import util.VisibilityHelper;

import datatransport.CctTransportBackend;
import datatransport.EventStoreDatabase;
import datatransport.UploaderState;
import datatransport.WorkInitializerState;

/**
 * Shared callback object; {@code kind} selects which target and behaviour each callback uses.
 */
@SuppressWarnings("rawtypes")
public final class ActionDispatcher implements Supplier, Predicate, Preference.OnPreferenceClickListener, ValueListener, TabLayoutMediator.TabConfigurationStrategy, Action,
                Consumer, ActivityResultCallback, NativeAd.OnNativeAdLoadedListener, Function, SynchronizationGuard.CriticalSection,
                EventStoreDatabase.Function, Deferred.DeferredHandler, Continuation {

    /**
     * Set once by the chosen constructor. Each callback that switches on it sends any kind it does
     * not list to its default branch, so a mismatched kind fails there with a ClassCastException.
     */
    public final int kind;
    /**
     * The object every callback acts on; its runtime type must match what the chosen kind's branch
     * casts it to.
     */
    public final Object target;

    /**
     * Kind 8: accept's default branch recreates this activity on a UI setting change.
     */
    public ActionDispatcher(MainActivity_ target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 11: onActivityResult reads this helper's callback and launched flag.
     */
    public ActionDispatcher(ActivityResultHelper target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 4: onConfigureTab reads this activity's tabSites.
     */
    public ActionDispatcher(SiteTabListActivity target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 21: apply's default branch fills this map from a cursor, mutating it in place.
     */
    public ActionDispatcher(Map target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kind 13: onNativeAdLoaded's default branch puts the ad into this holder's view.
     */
    public ActionDispatcher(RecyclerViewNativeAdHelper.AdViewHolder target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind 12: onNativeAdLoaded hands the ad straight to this view.
     */
    public ActionDispatcher(NativeAdTemplateView target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 2: onPreferenceClick runs this action.
     */
    public ActionDispatcher(Action target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 7: accept sets this activity's action bar title.
     */
    public ActionDispatcher(LocalImageViewerActivity target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Java picks the overload from the argument's static type at compile time. Only an argument
     * typed as Object lands here with kind 1; a Map, Activity and so on get their own kinds.
     */
    public ActionDispatcher(Object target) {
        // Kind 1 has no branch of its own; test compares against any target, so it fits this form.
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 0: get requests a lifecycle scope from this provider.
     */
    public ActionDispatcher(ScopeProvider target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 22: handle passes this proxy and the provider to CrashlyticsCallbacks.
     */
    public ActionDispatcher(CrashlyticsNativeComponentDeferredProxy target) {
        this.kind = 22;
        this.target = target;
    }

    /**
     * Kind 16: execute resets the client metrics held by this state.
     */
    public ActionDispatcher(UploaderState target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 5: call clears the blocked author list of this activity.
     */
    public ActionDispatcher(BlockAuthorListActivity target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 17: execute loads and returns this store's client metrics.
     */
    public ActionDispatcher(ClientHealthMetricsStore target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Kind 3: onValue appends each string as one line to this builder.
     */
    public ActionDispatcher(StringBuilder target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Kind 14: apply performs the upload POST using this backend's read timeout and encoder.
     */
    public ActionDispatcher(CctTransportBackend target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 15: execute runs cleanUp on this store and returns its result.
     */
    public ActionDispatcher(EventStore target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 24: then counts this latch down through CrashlyticsCallbacks.
     */
    public ActionDispatcher(CountDownLatch target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 18: execute's default branch schedules every active context from this state's store.
     */
    public ActionDispatcher(WorkInitializerState target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Kind 10: onValue's default branch shares an image using this activity. Subtypes that have
     * their own overload select it instead, since Java picks the most specific match.
     */
    public ActionDispatcher(Activity target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 6: call clears the blocked keyword list of this activity.
     */
    public ActionDispatcher(BlockKeywordListActivity target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Kind 9: call's default branch finishes this activity with RESULT_OK.
     */
    public ActionDispatcher(SiteComposeActivity target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kind 23: then reports send completion to this coordinator.
     */
    public ActionDispatcher(SessionReportingCoordinator target) {
        this.kind = 23;
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Ignores kind and always treats target as an Action, so it only fits an instance built with
        // kind 2. Returning true reports the click as handled.
        Action callback = (Action) this.target;
        // The action runs on the thread delivering the click, and any exception it throws
        // propagates out of the listener.
        callback.call();
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Ignores kind; target must be the ActivityResultHelper from kind 11. With no callback
        // set, the result is dropped.
        ActivityResultHelper activityResultHelper = (ActivityResultHelper) this.target;
        ActivityResult result = (ActivityResult) obj;
        ActivityResultHelper.ResultCallback resultCallback = activityResultHelper.callback;
        if (resultCallback != null) {
            // launched is read when the result arrives, so the flag's value at delivery time picks
            // the branch.
            if (activityResultHelper.launched) {
                // only successful results (RESULT_OK) are passed on once launched
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    resultCallback.onResult(result);
                }
            }
            else {
                // Before launch the result is forwarded as is, including null.
                resultCallback.onResult(result);
            }
        }
    }

    @Override
    public void call() {
        // Kinds 5 and 6 clear a block list. Every other kind is treated as SiteComposeActivity,
        // kind 9.
        switch (kind) {
            case 5: {
                BlockAuthorListActivity blockAuthorListActivity = (BlockAuthorListActivity) target;
                // A null target fails here, before the repository is touched.
                Objects.requireNonNull(blockAuthorListActivity);
                try {
                    // Saving null is the step that clears the stored authors; the adapter is
                    // emptied only when it returns normally.
                    blockAuthorListActivity.blockAuthorRepository.save(null);
                }
                catch (IOException e) {
                    // The early return below keeps the adapter untouched when deletion fails, so
                    // the list still matches the stored entries. Snackbar needs a view, so a Toast
                    // on the application context is used while recyclerView is null.
                    final Context app = blockAuthorListActivity.getApplicationContext();
                    final View view = blockAuthorListActivity.recyclerView;
                    // The text is resolved from the application context, so the logged message
                    // matches what the user is shown.
                    Log.e("ECOGEO", app.getString(R.string.eco_fail_delete), e);
                    if (view == null) {
                        Toast.makeText(app, R.string.eco_fail_delete, Toast.LENGTH_LONG)
                                .show();
                    }
                    else {
                        Snackbar.make(view, view.getResources().getText(R.string.eco_fail_delete), Snackbar.LENGTH_LONG)
                                .show();
                    }
                    return;
                }
                final BlockAuthorAdapter adapter = blockAuthorListActivity.adapter;
                // Items are cleared first and the adapter is notified after, so the notification
                // sees the empty list.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                BlockKeywordListActivity blockKeywordListActivity = (BlockKeywordListActivity) target;
                Objects.requireNonNull(blockKeywordListActivity);
                try {
                    // Same null save as kind 5, here against the keyword repository.
                    blockKeywordListActivity.blockKeywordRepository.save(null);
                }
                catch (IOException e) {
                    // Same failure handling as kind 5: log, show a message, and leave the list
                    // unchanged.
                    final Context app = blockKeywordListActivity.getApplicationContext();
                    final View view = blockKeywordListActivity.recyclerView;
                    Log.e("ECOGEO", app.getString(R.string.eco_fail_delete), e);
                    if (view == null) {
                        Toast.makeText(app, R.string.eco_fail_delete, Toast.LENGTH_LONG)
                                .show();
                    }
                    else {
                        Snackbar.make(view, view.getResources().getText(R.string.eco_fail_delete), Snackbar.LENGTH_LONG)
                                .show();
                    }
                    return;
                }
                final BlockKeywordAdapter adapter = blockKeywordListActivity.adapter;
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                SiteComposeActivity siteComposeActivity = (SiteComposeActivity) target;
                // The result is set before finish so the caller receives RESULT_OK.
                siteComposeActivity.setResult(Activity.RESULT_OK);
                siteComposeActivity.finish();
                break;
            }
        }
    }

    @Override
    public void onValue(Object obj) {
        switch (kind) {
            case 3: {
                StringBuilder sb = (StringBuilder) target;
                // A null string is appended as the text "null", followed by the newline.
                String string = (String) obj;
                // Kind 3 collects one line per string; "a" then "b" yields "a\nb\n".
                sb.append(string)
                        .append('\n');
                return;
            }
            default: {
                // Every kind other than 3 is treated as an Activity, kind 10.
                Activity activity = (Activity) target;
                LocalImageFile localImageFile = (LocalImageFile) obj;
                // Only the file's uri is passed on, together with the application context rather
                // than the activity itself.
                ShareUtils.shareImage(activity.getApplicationContext(), localImageFile.uri);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Checked exceptions from the connection escape unchecked through rethrow.
        try {
            switch (kind) {
                case 14: {
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                    Objects.requireNonNull(backend);
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection does not connect yet; the network connection opens when the
                    // output stream is requested below.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // 30000 ms gives a 30 s connect timeout; the read timeout comes from the
                    // backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    // Output must be enabled before getOutputStream, or that call throws.
                    connection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are returned with their
                    // Location so the caller decides.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // The format fills %s with 3.1.2, giving the header value "datatransport/3.1.2
                    // android/".
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                    // This header matches the GZIPOutputStream the body is written through below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    // This only asks the server for gzip; the reading step below checks the actual
                    // Content-Encoding before unzipping.
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when a key is present.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // the request body is written gzip-compressed
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        backend.dataEncoder.encode(request.requestBody, writer);
                    }
                    catch (ConnectException | UnknownHostException e) {
                        // A refused connection or unresolvable host becomes a synthetic 500 with
                        // no redirect URL and zero wait, since getOutputStream is where connecting
                        // first happens.
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    }
                    catch (EncodingException | IOException e) {
                        // ConnectException and UnknownHostException are IOExceptions, so their
                        // clause must come first; otherwise this clause would catch them and
                        // report 400.
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // Reached only after the try block has closed the gzip stream, which writes
                    // the gzip trailer before the response is read.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 take the redirect branch; another 3xx such as 303
                    // falls through to the non-200 return.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        // A missing Location header makes new URL throw, and that exception is
                        // rethrown.
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    if (responseCode != 200) {
                        // Any other non-200 status carries no redirect URL and a zero next-request
                        // time.
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // gzip is unwrapped only when the server's Content-Encoding says so; any other
                    // body is read as it is.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        // The wait time parsed from the JSON body becomes the response's third
                        // field, so a body asking for 60000 ms yields HttpResponse(200, null,
                        // 60000).
                        long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                        return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // Kind 21 groups cursor rows by column 0 into sets of column 1 and 2 pairs.
                    // Rows (1,a,b), (1,c,d), (2,e,f) give two entries under key 1 and one under
                    // key 2. Keys are boxed Longs, so lookups with an Integer miss. Reading starts
                    // after the cursor's current position, and the cursor is not closed here.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    // On an empty or exhausted cursor moveToNext returns false at once, leaving
                    // the map untouched; null is returned either way.
                    while (cursor.moveToNext()) {
                        final long key = cursor.getLong(0);
                        Set values = (Set) map.get(key);
                        if (values == null) {
                            values = new HashSet();
                            // The new set is stored before its first add, so later rows with the
                            // same key add to this same set.
                            map.put(key, values);
                        }
                        final String column1 = cursor.getString(1);
                        final String column2 = cursor.getString(2);
                        // The third Metadata argument is always null on this path.
                        values.add(new EventStoreDatabase.Metadata(column1, column2, null));
                    }
                    return null;
                }
            }
        }
        catch (Throwable thrown) {
            // Unchecked exceptions, such as a ClassCastException from a mismatched kind, also
            // leave here unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object execute() {
        // Kinds 15, 16 and 17 are handled by name; any other kind is treated as WorkInitializerState, kind 18.
        switch (kind) {
            case 15:
                // cleanUp's return value becomes the result of the critical section.
                return ((EventStore) target).cleanUp();
            case 16: {
                UploaderState owner = (UploaderState) target;
                // The reset gives no value, so the critical section returns null.
                owner.clientHealthMetricsStore.resetClientMetrics();
                return null;
            }
            case 17:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            default: {
                WorkInitializerState owner = (WorkInitializerState) target;
                for (TransportContext item : owner.store.loadActiveContexts()) {
                    // Every context the store reports as active is scheduled, each with the same
                    // second argument 1; an empty result schedules nothing.
                    owner.scheduler.schedule(item, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 7: {
                LocalImageViewerActivity localImageViewerActivity = (LocalImageViewerActivity) target;
                String string = (String) obj;
                // The string is passed on only when there is an action bar; otherwise nothing
                // happens.
                if (localImageViewerActivity.getSupportActionBar() != null) {
                    localImageViewerActivity.getSupportActionBar()
                            .setTitle(string);
                    return;
                }
                return;
            }
            default: {
                MainActivity_ mainActivity_ = (MainActivity_) target;
                SettingEvent settingEvent = (SettingEvent) obj;
                // A null target throws here before the event is looked at.
                Objects.requireNonNull(mainActivity_);
                // Only UI setting changes recreate the activity; other events are ignored.
                if (settingEvent == SettingEvent.UI_SETTING_CHANGED) {
                    // Comparing the enum with == is exact because each constant is a single
                    // instance.
                    mainActivity_.recreate();
                }
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        // Works for any kind, but a null obj throws NullPointerException.
        return obj.equals(target);
    }

    @Override
    public Object get() {
        // Ignores kind. An OutsideScopeException raised while getting the scope is returned
        // wrapped in a CompletableError rather than thrown.
        ScopeProvider provider = (ScopeProvider) target;
        CompletableSource scope;
        try {
            // Any ScopeProvider that is not an AndroidLifecycleScopeProvider throws
            // ClassCastException here, and that exception is not caught.
            scope = ((AndroidLifecycleScopeProvider) provider).requestScope();
        }
        catch (OutsideScopeException e) {
            // The outside-scope error then reaches the subscriber through the returned Completable
            // instead of at this call.
            scope = new CompletableError(e);
        }
        return scope;
    }

    @Override
    public Object then(Task task) {
        // Kind 23 goes to SessionReportingCoordinator; any other kind needs a CountDownLatch
        // target, kind 24.
        switch (kind) {
            case 23:
                return CrashlyticsCallbacks.onReportSendComplete((SessionReportingCoordinator) target, task);
            default:
                // Both branches return whatever CrashlyticsCallbacks returns for the task.
                return CrashlyticsCallbacks.countDown((CountDownLatch) target, task);
        }
    }

    @Override
    public void handle(Provider session) {
        // Ignores kind; target must be the proxy from kind 22.
        CrashlyticsCallbacks.nativeComponentAvailable((CrashlyticsNativeComponentDeferredProxy) target, session);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 4: a site's tab shows its name; the activity adds the icons.
        SiteTabListActivity activity = (SiteTabListActivity) target;
        // position indexes tabSites directly, so the list must hold the sites in tab order; a
        // position past its end throws.
        Site site = activity.tabSites.get(position);
        tab.setText(site.name);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        switch (kind) {
            case 12:
                ((NativeAdTemplateView) target).setNativeAd(ad);
                return;
            default: {
                // Kind 13: the ad fills its slot in a list.
                RecyclerViewNativeAdHelper.AdViewHolder holder = (RecyclerViewNativeAdHelper.AdViewHolder) target;
                holder.adView.setNativeAd(ad);
                // isLoading is cleared and loadingView hidden only once an ad arrives; without one
                // the holder stays in its loading state.
                holder.isLoading = false;
                VisibilityHelper.setVisible(holder.loadingView, false);
            }
        }
    }

    /**
     * Throws the given throwable without it having to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable is thrown unchanged. The return type
        // only lets callers write throw rethrow(...); nothing is ever returned.
        throw (T) thrown;
    }
}
