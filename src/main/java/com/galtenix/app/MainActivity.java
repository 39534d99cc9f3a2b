/*
 * Hosts a web app in one WebView, inside a screen with a bottom navigation bar, a pull-to-refresh
 * layout, a progress bar and a splash overlay. loadPage is the central path: it records the URL,
 * shows a bundled offline page when no internet-capable network is active, and otherwise shows the
 * splash, starts progress timing, loads the URL and selects the matching tab through tabIdForUrl.
 * Tab taps go through navigateToTab, which only changes the hash route when the entry page is
 * already loaded, and routeExternalUri decides which links stay in the WebView. The lifecycle
 * methods save and restore WebView state; while rendererGone is set they leave the WebView alone
 * and save savedRemoteUrl, so the next onCreate loads that URL fresh. onCreate and applyTheme both
 * pick a system-bar controller by SDK level.
 */
package com.galtenix.app;

import app.ui.LegacyDarkWindowBarsController;
import app.ui.LegacyWindowBarsController;
import app.ui.ModernWindowBarsController;
import app.ui.WindowInsetsBarsController;
import app.webview.BackCallbackHolder;
import app.webview.DownloadStartListener;
import app.webview.JsBridge;
import app.webview.MainActivityInsetsListener;
import app.webview.MainActivityTask;
import webview.NavigationWebViewClient;
import app.webview.ProgressChromeClient;
import app.webview.ScriptResultCallback;
import app.webview.SuppressLongClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import checks.NullChecks;

import compat.CompatBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

import strings.StringChecks;

import views.ViewHandle;

public final class MainActivity extends AppCompatActivity {
    /**
     * APP_URL is the prefix that navigateToTab joins with a tab's hash route; DEFAULT_URL is the
     * fallback wherever a URL is blank or missing.
     */
    private static final String APP_URL = "https://webapp.example/app/";
    private static final String DEFAULT_URL = "https://webapp.example/app/#/";

    /**
     * Last URL passed to loadPage, even when that call ended on the offline page, so reloadPage
     * and saved state retry the same address.
     */
    public String currentUrl = DEFAULT_URL;
    /**
     * True from showOffline until the next loadPage that finds a network; it gates
     * pull-to-refresh, the hash shortcut in navigateToTab and the reload in onResume.
     */
    public boolean showingOffline;
    /**
     * True only for the duration of the setSelectedItemId call in syncTabToUrl.
     */
    public boolean navUpdating;
    public boolean progressRunning;

    /**
     * Set by startProgress to 600 ms after the load began, the same delay used for
     * progressRevealTask.
     */
    public long progressDeadline;

    /**
     * These views are bound in onCreate after setContentView; methods that use them earlier throw
     * through NullChecks. webView can be swapped by recreateWebView, so code reads the field each
     * time instead of keeping a copy.
     */
    public WebView webView;
    public ProgressBar progressBar;
    public BottomNavigationView bottomNav;
    public SwipeRefreshLayout swipeRefresh;
    public View splashOverlay;

    /**
     * Mirrors the last applyTheme call; any argument other than "dark" is stored as "light".
     */
    public String themeMode = "dark";
    public boolean starting = true;

    /**
     * Stays zero until the first onPause, so onResume skips its reload and script work on the
     * first resume after creation.
     */
    public long lastPauseTime;

    /**
     * Declared volatile so a write on one thread is visible to reads on others.
     */
    public volatile boolean pageAtTop = true;
    /**
     * stopRefresh removes this task from swipeRefresh, so a pending timeout cannot fire after
     * refreshing has already stopped.
     */
    public final MainActivityTask refreshTimeoutTask = new MainActivityTask(this, 2);

    /**
     * Posted on progressBar by startProgress and removed by both startProgress and finishProgress,
     * so at most one reveal is ever pending.
     */
    public final MainActivityTask progressRevealTask = new MainActivityTask(this, 3);

    public String pendingUrl = "";

    /**
     * onSaveInstanceState prefers this over currentUrl while rendererGone is set.
     */
    public String savedRemoteUrl;
    public boolean rendererGone;

    public static final ArrayList tabList;
    /**
     * Tab id to hash route, in insertion order; each route maps back to the same tab through
     * tabIdForUrl.
     */
    public static final LinkedHashMap tabHashes;

    // Picks the bottom navigation tab that matches a page path or its hash route.
    public static Integer tabIdForUrl(String url) {
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale; a missing
        // path is treated as empty.
        Uri parse = Uri.parse(url);
        String path = parse.getPath();
        String lowerCase = path != null ? path.toLowerCase(Locale.ROOT) : null;
        if (lowerCase == null) {
            lowerCase = "";
        }
        String fragment = parse.getFragment();
        String lowerFragment = (fragment != null ? fragment : "").toLowerCase(Locale.ROOT);
        // Drop the leading slashes of the hash route
        CharSequence trimmed = "";
        for (int i = 0; i < lowerFragment.length(); i++) {
            if (lowerFragment.charAt(i) != '/') {
                trimmed = lowerFragment.subSequence(i, lowerFragment.length());
                break;
            }
        }
        // The route is the first hash segment before any query or slash. Example: fragment
        // "//Trade/btc?x=1" lowercases and trims to "trade/btc?x=1", then "trade/btc", then
        // "trade". A fragment made only of slashes leaves trimmed empty.
        String route = StringChecks.substringBefore(StringChecks.substringBefore(trimmed.toString(), '?'), '/');
        // Path checks run before the hash is consulted, so a trade path picks the trade tab
        // whatever its fragment says.
        if (lowerCase.startsWith("/app/trade") || lowerCase.startsWith("/tools/paper-trading")) {
            return Integer.valueOf(R.id.tab_trade);
        }
        // Only the three entry-page forms use the hash route; an unknown route falls to home.
        // Example: "/app/#/fees" gives route "fees" and the tools tab.
        if (lowerCase.equals("/app/") || lowerCase.equals("/app") || lowerCase.equals("/app/index.html")) {
            switch (route) {
                case "trade":
                    return Integer.valueOf(R.id.tab_trade);
                case "chains":
                case "dex":
                case "yield":
                case "dexscan":
                    return Integer.valueOf(R.id.tab_dexscan);
                case "alerts":
                case "ctools":
                case "safety":
                case "watchlist":
                case "fng":
                case "fees":
                case "changes":
                case "dominance":
                case "convert":
                    return Integer.valueOf(R.id.tab_tools);
                case "explorer":
                case "articles":
                case "more":
                case "news":
                case "portfolio":
                    return Integer.valueOf(R.id.tab_more);
                default:
                    return Integer.valueOf(R.id.tab_home);
            }
        }
        // These are prefix matches, so any longer path that begins with one of these words also
        // lands on the dexscan tab.
        if (lowerCase.startsWith("/dex") || lowerCase.startsWith("/yield") || lowerCase.startsWith("/chains")) {
            return Integer.valueOf(R.id.tab_dexscan);
        }
        if (lowerCase.startsWith("/news") || lowerCase.startsWith("/learn") || lowerCase.startsWith("/articles")) {
            return Integer.valueOf(R.id.tab_more);
        }
        if (lowerCase.startsWith("/markets") || lowerCase.startsWith("/crypto") || lowerCase.equals("/")
                || lowerCase.length() == 0) {
            return Integer.valueOf(R.id.tab_home);
        }
        // These two tool paths are tested before the general "/tools" prefix; in the other order
        // they would pick the tools tab instead of more.
        if (lowerCase.startsWith("/tools/position-size-calculator") || lowerCase.startsWith("/tools/daily-challenge")) {
            return Integer.valueOf(R.id.tab_more);
        }
        if (lowerCase.startsWith("/watchlist")) {
            return Integer.valueOf(R.id.tab_tools);
        }
        if (lowerCase.startsWith("/tools")) {
            return Integer.valueOf(R.id.tab_tools);
        }
        if (lowerCase.startsWith("/download") || lowerCase.startsWith("/about")) {
            return Integer.valueOf(R.id.tab_more);
        }
        // Null means no tab matches, and syncTabToUrl then leaves the current selection unchanged.
        return null;
    }

    // Returns false only when the WebView should load the URL itself; other links are handed to the system.
    public static final boolean routeExternalUri(MainActivity mainActivity, Uri uri) {
        String scheme = uri.getScheme();
        String lowerCase = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
        // A URI without a scheme is neither loaded in the WebView nor handed to another app.
        if (lowerCase == null) {
            return true;
        }
        switch (lowerCase) {
            case "intent":
                try {
                    // The BROWSABLE category is added and the component and selector are
                    // cleared, so the link can only reach activities that accept browsable
                    // intents and cannot name a specific target component.
                    Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        mainActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // The fallback URL is followed only when it is https; any other fallback
                        // is dropped.
                        String stringExtra = intent.getStringExtra("browser_fallback_url");
                        if (stringExtra != null && stringExtra.startsWith("https://")) {
                            mainActivity.openExternal(Uri.parse(stringExtra));
                        }
                    }
                } catch (Exception e) {
                }
                return true;
            // These schemes belong to other apps and go straight to the system chooser through
            // openExternal.
            case "mailto":
            case "sms":
            case "tel":
            case "market":
            case "tg":
            case "whatsapp":
                mainActivity.openExternal(uri);
                return true;
            case "http":
            case "https":
                // Only the app's own hosts stay in the WebView; every other web link opens outside
                // it.
                if (isAppHost(uri.getHost())) {
                    return false;
                }
                mainActivity.openExternal(uri);
                return true;
            // Any other scheme is consumed without opening anything.
            default:
                return true;
        }
    }

    /**
     * Swaps the WebView for a new one with the same id, size and background. The new view goes in
     * and the field is updated before the old view is destroyed, and configureWebView reads the
     * field, so it must run after the assignment or it would configure the destroyed view. Ends by
     * loading url, or DEFAULT_URL when url is blank.
     */
    public static final void recreateWebView(MainActivity mainActivity, String url) {
        SwipeRefreshLayout parent = mainActivity.swipeRefresh;
        if (parent == null) {
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
        WebView oldWebView = mainActivity.webView;
        if (oldWebView == null) {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
        WebView webView = new WebView(mainActivity);
        webView.setId(R.id.webView);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setBackgroundColor(mainActivity.getColor(R.color.appBgA));
        // Failures while detaching or destroying the old view are ignored so the swap always
        // finishes.
        try {
            parent.removeView(oldWebView);
        } catch (Exception e) {
        }
        // Index 0 puts the new WebView first among swipeRefresh's children, where the old one was
        // expected to sit.
        parent.addView(webView, 0);
        mainActivity.webView = webView;
        try {
            oldWebView.destroy();
        } catch (Exception e2) {
        }
        mainActivity.configureWebView();
        if (StringChecks.isBlank(url)) {
            url = DEFAULT_URL;
        }
        mainActivity.loadPage(url);
    }

    /**
     * Exact host match after lowercasing: only the bare host and its www form qualify; null or
     * blank hosts are rejected.
     */
    public static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        if (StringChecks.isBlank(host)) {
            return false;
        }
        String lowerCase = host.toLowerCase(Locale.ROOT);
        return lowerCase.equals("webapp.example") || lowerCase.equals("www.webapp.example");
    }

    /**
     * The host must be one of the app's own and the path one of the three entry forms; query and
     * fragment are ignored, so an entry URL with any hash route still counts.
     */
    public static boolean isAppEntryUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri parse = Uri.parse(url);
        String path = parse.getPath();
        path = path != null ? path : "";
        if (!isAppHost(parse.getHost())) {
            return false;
        }
        return path.equals("/app/") || path.equals("/app") || path.equals("/app/index.html");
    }

    public final void loadPage(String url) {
        currentUrl = url;
        // currentUrl is already updated here, so a later reload after connectivity returns retries
        // this same URL.
        if (!isNetworkAvailable()) {
            showOffline();
            return;
        }
        showingOffline = false;
        View obj = splashOverlay;
        if (obj == null) {
            NullChecks.throwUninitialized("splashOverlay");
            throw null;
        }
        // The splash is shown again only when hidden; alpha is reset because hideSplash fades it
        // to zero.
        if (obj.getVisibility() != View.VISIBLE) {
            obj.setAlpha(1.0f);
            obj.setVisibility(View.VISIBLE);
        }
        startProgress();
        WebView obj2 = webView;
        if (obj2 == null) {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
        obj2.setBackgroundColor(getColor(R.color.appBgA));
        obj2.loadUrl(url);
        // The tab follows the requested URL, not whatever the page later redirects to.
        syncTabToUrl(url);
    }

    public final void openExternal(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException unused) {
        }
    }

    public final void navigateToTab(int tabId) {
        // Example: tab_trade gives "#/trade". On the loaded entry page only location.hash changes
        // and the page scrolls to the top, with no splash, progress or tab sync; otherwise
        // loadPage opens APP_URL plus "#/trade". Ids missing from tabHashes use the root route.
        String route = (String) tabHashes.get(Integer.valueOf(tabId));
        if (route == null) {
            route = "#/";
        }
        // While the offline page is showing, a tab tap always goes through loadPage, which checks
        // the network again.
        if (!showingOffline) {
            WebView obj2 = webView;
            if (obj2 == null) {
                NullChecks.throwUninitialized("webView");
                throw null;
            }
            if (isAppEntryUrl(obj2.getUrl())) {
                // JSONObject.quote returns a quoted, escaped JSON string, which is also a valid
                // JavaScript string literal for the assignment.
                obj2.evaluateJavascript("location.hash=" + JSONObject.quote(route), null);
                obj2.evaluateJavascript("window.scrollTo(0,0)", null);
                return;
            }
        }
        loadPage(APP_URL + route);
    }

    public final void reloadPage() {
        // Without a network the spinner is stopped and the offline page is shown again instead of
        // a reload.
        if (!isNetworkAvailable()) {
            SwipeRefreshLayout view = swipeRefresh;
            if (view != null) {
                view.setRefreshing(false);
                showOffline();
                return;
            }
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
        String url = this.currentUrl;
        if (StringChecks.isBlank(url)) {
            url = DEFAULT_URL;
        }
        // Reloads by loading the URL again through loadPage rather than WebView.reload, so the
        // splash, progress and tab sync all run again.
        loadPage(url);
    }

    /**
     * Applies every WebView setting, client and listener; onCreate calls it on the inflated view
     * and recreateWebView on each replacement, so a new setting added here reaches both.
     */
    public final void configureWebView() {
        WebView obj2 = webView;
        if (obj2 == null) {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
        WebSettings settings = obj2.getSettings();
        NullChecks.checkExpressionNotNull(settings, "getSettings(...)");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setGeolocationEnabled(false);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // http subresources on https pages are never loaded.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        // A fixed text zoom keeps system font scaling from changing the page layout.
        settings.setTextZoom(100);
        // Appends a client token to the platform user agent, so the page's requests carry it.
        settings.setUserAgentString(settings.getUserAgentString() + " SampleClient/0.4.12");
        obj2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        obj2.setHapticFeedbackEnabled(false);
        obj2.setLongClickable(false);
        obj2.setOnLongClickListener(new SuppressLongClickListener());
        obj2.setBackgroundColor(getColor(R.color.appBgA));
        // onDestroy removes the interface under this same name, so the two strings must stay
        // identical.
        obj2.addJavascriptInterface(new JsBridge(this), "VoxNative");
        obj2.setNestedScrollingEnabled(true);
        obj2.setDownloadListener(new DownloadStartListener(this));
        obj2.setWebChromeClient(new ProgressChromeClient(this));
        WebView obj = webView;
        if (obj == null) {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
        obj.setWebViewClient(new NavigationWebViewClient(this));
    }

    public final void showOffline() {
        // The flag is set first so that updateRefreshEnabled and navigateToTab treat the screen as
        // offline from here on.
        showingOffline = true;
        finishProgress();
        SwipeRefreshLayout obj = swipeRefresh;
        if (obj == null) {
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
        // The spinner is stopped and pull-to-refresh is enabled, so the offline page can be pulled
        // down.
        obj.setRefreshing(false);
        SwipeRefreshLayout obj2 = swipeRefresh;
        if (obj2 == null) {
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
        obj2.setEnabled(true);
        hideSplash();
        WebView obj3 = webView;
        if (obj3 == null) {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
        WebSettings settings = obj3.getSettings();
        // The offline page is a bundled asset, and asset URLs load only with file access turned
        // on.
        settings.setAllowFileAccess(true);
        obj3.loadUrl("file:///android_asset/offline/index.html");
        obj3.postDelayed(new MainActivityTask(this, 4), 500L);
    }

    public final void stopRefresh() {
        SwipeRefreshLayout obj = swipeRefresh;
        if (obj == null) {
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
        // Both steps are needed: cancelling the timeout alone would leave the spinner visible, and
        // stopping the spinner alone would leave the timeout pending.
        obj.removeCallbacks(refreshTimeoutTask);
        SwipeRefreshLayout obj2 = swipeRefresh;
        if (obj2 != null) {
            obj2.setRefreshing(false);
        } else {
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
    }

    public final void syncTabToUrl(String url) {
        // Runs the pull-to-refresh check on every sync, including when no tab matches the URL.
        updateRefreshEnabled();
        Integer obj = tabIdForUrl(url);
        if (obj != null) {
            int i = obj;
            BottomNavigationView obj2 = bottomNav;
            if (obj2 == null) {
                NullChecks.throwUninitialized("bottomNav");
                throw null;
            }
            // The selection is changed only when it differs. setSelectedItemId can notify the
            // item-selected listener registered in onCreate, and navUpdating is true during that
            // call.
            if (obj2.getSelectedItemId() != i) {
                navUpdating = true;
                BottomNavigationView obj3 = bottomNav;
                if (obj3 != null) {
                    obj3.setSelectedItemId(i);
                    navUpdating = false;
                } else {
                    NullChecks.throwUninitialized("bottomNav");
                    throw null;
                }
            }
        }
    }

    // Pull-to-refresh is only offered on the offline page.
    public final void updateRefreshEnabled() {
        boolean offline = showingOffline;
        SwipeRefreshLayout obj = swipeRefresh;
        if (obj == null) {
            NullChecks.throwUninitialized("swipeRefresh");
            throw null;
        }
        // Acts only when the enabled state disagrees with showingOffline. When switching off,
        // stopRefresh also cancels any pending timeout.
        boolean isEnabled = obj.isEnabled();
        if (isEnabled != offline) {
            if (!offline) {
                stopRefresh();
            }
            SwipeRefreshLayout obj3 = swipeRefresh;
            if (obj3 != null) {
                obj3.setEnabled(offline);
            } else {
                NullChecks.throwUninitialized("swipeRefresh");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash screen is installed and edge-to-edge set up before super.onCreate, the order
        // the splash screen library expects.
        SplashScreen splash = SplashScreen.installSplashScreen(this);
        splash.setKeepOnScreenCondition(new MainActivityInsetsListener(this));
        EdgeToEdge.enable(this, SystemBarStyle.dark(Color.parseColor("#060606")), SystemBarStyle.dark(Color.parseColor("#0D0D0C")));
        super.onCreate(bundle);
        getWindow().setStatusBarColor(Color.parseColor("#060606"));
        getWindow().setNavigationBarColor(Color.parseColor("#0D0D0C"));
        Window window = getWindow();
        ViewHandle decorView = new ViewHandle(getWindow().getDecorView(), 0);
        // Picks a bar controller by SDK level: 35 and up, 30 to 34, 26 to 29, and older, then
        // makes both bars use light icons.
        CompatBase barsController = Build.VERSION.SDK_INT >= 35 ? new ModernWindowBarsController(window, decorView) : Build.VERSION.SDK_INT >= 30 ? new WindowInsetsBarsController(window, decorView) : Build.VERSION.SDK_INT >= 26 ? new LegacyDarkWindowBarsController(window, decorView) : new LegacyWindowBarsController(window, decorView);
        barsController.setLightStatusBar(false);
        barsController.setLightNavigationBar(false);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        bottomNav = findViewById(R.id.bottomNav);
        splashOverlay = findViewById(R.id.splashOverlay);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        WebView webViewVar = webView;
        if (webViewVar != null) {
            webViewVar.setBackgroundColor(getColor(R.color.appBgA));
            findViewById(R.id.root).setBackgroundColor(getColor(R.color.appBgA));
            View overlayObj = splashOverlay;
            if (overlayObj != null) {
                overlayObj.setBackgroundColor(getColor(R.color.appBgA));
                starting = false;
                SwipeRefreshLayout swipeObj = swipeRefresh;
                if (swipeObj != null) {
                    swipeObj.setColorSchemeColors(getColor(R.color.appGreenA));
                    SwipeRefreshLayout swipeObj2 = swipeRefresh;
                    if (swipeObj2 != null) {
                        swipeObj2.setProgressBackgroundColorSchemeColor(getColor(R.color.appSurfaceA));
                        SwipeRefreshLayout swipeObj3 = swipeRefresh;
                        if (swipeObj3 != null) {
                            swipeObj3.setOnRefreshListener(new MainActivityInsetsListener(this));
                            SwipeRefreshLayout swipeObj4 = swipeRefresh;
                            if (swipeObj4 != null) {
                                swipeObj4.setOnChildScrollUpCallback(new MainActivityInsetsListener(this));
                                SwipeRefreshLayout swipeObj5 = swipeRefresh;
                                if (swipeObj5 != null) {
                                    // Pull-to-refresh starts disabled; updateRefreshEnabled and
                                    // showOffline enable it only for the offline page.
                                    swipeObj5.setEnabled(false);
                                    applyTheme("dark");
                                    View rootView = findViewById(R.id.root);
                                    MainActivityInsetsListener binder = new MainActivityInsetsListener(this);
                                    ViewCompat.setOnApplyWindowInsetsListener(rootView, binder);
                                    configureWebView();
                                    BottomNavigationView bottomObj = bottomNav;
                                    if (bottomObj != null) {
                                        bottomObj.setOnItemSelectedListener(new MainActivityInsetsListener(this));
                                        BottomNavigationView bottomObj2 = bottomNav;
                                        if (bottomObj2 != null) {
                                            bottomObj2.setOnItemReselectedListener(new MainActivityInsetsListener(this));
                                            // There are three start paths: state saved after
                                            // renderer loss loads the saved URL fresh; other saved
                                            // state is restored into the WebView; with no saved
                                            // state, an app-host deep link or DEFAULT_URL is
                                            // loaded.
                                            getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this));
                                            Intent intent = getIntent();
                                            Uri data = intent != null ? intent.getData() : null;
                                            if (bundle != null && bundle.getBoolean("rendererGone", false)) {
                                                String restoredUrl = bundle.getString("lastRemoteUrl", DEFAULT_URL);
                                                // A WebView whose renderer was lost has no state to
                                                // restore, so the page is loaded again from its URL.
                                                loadPage(restoredUrl != null ? restoredUrl : DEFAULT_URL);
                                            } else if (bundle != null) {
                                                WebView webViewRestore = webView;
                                                if (webViewRestore != null) {
                                                    webViewRestore.restoreState(bundle);
                                                    String restoredUrl2 = bundle.getString("lastRemoteUrl", currentUrl);
                                                    currentUrl = restoredUrl2 != null ? restoredUrl2 : currentUrl;
                                                    // The offline flag is restored along with the
                                                    // WebView state, but pull-to-refresh is not
                                                    // re-enabled here unless a later sync does it.
                                                    showingOffline = bundle.getBoolean("showingOffline", false);
                                                    View splashRestore = splashOverlay;
                                                    if (splashRestore != null) {
                                                        // The splash is hidden at once because the restored
                                                        // page needs no first-load cover.
                                                        splashRestore.setVisibility(View.GONE);
                                                        WebView webViewCheck = webView;
                                                        if (webViewCheck != null) {
                                                            String currentLoadedUrl = webViewCheck.getUrl();
                                                            if (currentLoadedUrl != null && !StringChecks.isBlank(currentLoadedUrl)) {
                                                                WebView restoreUrl2 = webView;
                                                                if (restoreUrl2 != null) {
                                                                    String restoredUrlFinal = restoreUrl2.getUrl();
                                                                    // When restoreState brought back a page, only the
                                                                    // tab is synced; when the restored WebView has no
                                                                    // URL, the page is loaded from currentUrl.
                                                                    syncTabToUrl(restoredUrlFinal == null ? currentUrl : restoredUrlFinal);
                                                                } else {
                                                                    NullChecks.throwUninitialized("webView");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                loadPage(currentUrl);
                                                            }
                                                        } else {
                                                            NullChecks.throwUninitialized("webView");
                                                            throw null;
                                                        }
                                                    } else {
                                                        NullChecks.throwUninitialized("splashOverlay");
                                                        throw null;
                                                    }
                                                } else {
                                                    NullChecks.throwUninitialized("webView");
                                                    throw null;
                                                }
                                            } else if (data != null && isAppHost(data.getHost())) {
                                                String uriString = data.toString();
                                                NullChecks.checkExpressionNotNull(uriString, "toString(...)");
                                                loadPage(uriString);
                                            } else {
                                                loadPage(DEFAULT_URL);
                                            }
                                        } else {
                                            NullChecks.throwUninitialized("bottomNav");
                                            throw null;
                                        }
                                    } else {
                                        NullChecks.throwUninitialized("bottomNav");
                                        throw null;
                                    }
                                } else {
                                    NullChecks.throwUninitialized("swipeRefresh");
                                    throw null;
                                }
                            } else {
                                NullChecks.throwUninitialized("swipeRefresh");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("swipeRefresh");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("swipeRefresh");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("swipeRefresh");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("splashOverlay");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // When the renderer is gone the WebView is not touched. Otherwise loading stops, the page
        // is blanked and the bridge removed before destroy, so page scripts cannot reach the
        // activity while it is torn down.
        if (rendererGone) {
            super.onDestroy();
        } else {
            WebView obj = webView;
            if (obj != null) {
                obj.stopLoading();
                obj.loadUrl("about:blank");
                obj.removeJavascriptInterface("VoxNative");
                obj.destroy();
                super.onDestroy();
            } else {
                NullChecks.throwUninitialized("webView");
                throw null;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        NullChecks.checkParameterNotNull(intent, "intent");
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent. Only links to the app's hosts are
        // loaded; anything else is ignored.
        setIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            if (isAppHost(data.getHost())) {
                String uriString = data.toString();
                NullChecks.checkExpressionNotNull(uriString, "toString(...)");
                loadPage(uriString);
            }
        }
    }

    @Override
    public final void onPause() {
        // The pause time is recorded even while the renderer is gone; onResume uses it only as a
        // nonzero check.
        lastPauseTime = System.currentTimeMillis();
        if (!(rendererGone)) {
            WebView obj = webView;
            if (obj != null) {
                obj.onPause();
            } else {
                NullChecks.throwUninitialized("webView");
                throw null;
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (rendererGone) {
            return;
        }
        WebView obj = webView;
        if (obj != null) {
            obj.onResume();
            WebView obj2 = webView;
            if (obj2 != null) {
                obj2.resumeTimers();
                // Resume work is skipped when no pause has been recorded yet.
                if (lastPauseTime <= 0L) {
                    return;
                }
                if (showingOffline) {
                    if (isNetworkAvailable()) {
                        // When the offline page is showing and a network is available again, the
                        // saved URL is reloaded automatically.
                        reloadPage();
                    }
                } else {
                    obj2 = webView;
                    if (obj2 != null) {
                        // Calls the page's vtpResume hook if it exists; the wrapper returns 0 when
                        // the hook is missing or throws, and the result goes to
                        // ScriptResultCallback.
                        obj2.evaluateJavascript("(function(){try{return window.vtpResume?vtpResume():0}catch(e){return 0}})()", new ScriptResultCallback(this, 0));
                    } else {
                        NullChecks.throwUninitialized("webView");
                        throw null;
                    }
                }
            } else {
                NullChecks.throwUninitialized("webView");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("webView");
            throw null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        NullChecks.checkParameterNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These keys must match the ones onCreate reads. When the renderer is gone the WebView is
        // not saved; the URL is stored with rendererGone true, so onCreate loads it fresh, and the
        // offline flag is stored false.
        if (rendererGone) {
            String obj;
            String cmp = savedRemoteUrl;
            if (cmp != null) {
                obj = cmp;
            } else {
                obj = currentUrl;
            }
            bundle.putString("lastRemoteUrl", obj);
            bundle.putBoolean("showingOffline", false);
            bundle.putBoolean("rendererGone", true);
        } else {
            WebView obj2 = webView;
            if (obj2 != null) {
                // Otherwise the WebView history is saved for restoreState in onCreate, along with
                // the URL and offline flag.
                obj2.saveState(bundle);
                bundle.putString("lastRemoteUrl", currentUrl);
                bundle.putBoolean("showingOffline", showingOffline);
            } else {
                NullChecks.throwUninitialized("webView");
                throw null;
            }
        }
    }

    public final void applyTheme(String theme) {
        // The match is case-sensitive, so an argument such as "Dark" selects the light theme.
        boolean isDark = theme.equals("dark");
        boolean light = !isDark;
        String mode = isDark ? "dark" : "light";
        themeMode = mode;
        int bar = Color.parseColor(isDark ? "#060606" : "#FFFFFF");
        int navBg = Color.parseColor(isDark ? "#0D0D0C" : "#FFFFFF");
        if (isDark) {
            EdgeToEdge.enable(this, SystemBarStyle.dark(bar), SystemBarStyle.dark(navBg));
        } else {
            EdgeToEdge.enable(this, SystemBarStyle.light(bar, bar), SystemBarStyle.light(navBg, navBg));
        }
        getWindow().setStatusBarColor(bar);
        getWindow().setNavigationBarColor(navBg);
        Window window = getWindow();
        ViewHandle decorView = new ViewHandle(getWindow().getDecorView(), 0);
        CompatBase barsController = Build.VERSION.SDK_INT >= 35 ? new ModernWindowBarsController(window, decorView) : Build.VERSION.SDK_INT >= 30 ? new WindowInsetsBarsController(window, decorView) : Build.VERSION.SDK_INT >= 26 ? new LegacyDarkWindowBarsController(window, decorView) : new LegacyWindowBarsController(window, decorView);
        barsController.setLightStatusBar(light);
        barsController.setLightNavigationBar(light);
        // The root, splash and WebView share the status-bar color, while the bottom bar and the
        // refresh indicator share the navigation-bar color.
        findViewById(R.id.root).setBackgroundColor(bar);
        View splashTheme = splashOverlay;
        if (splashTheme != null) {
            splashTheme.setBackgroundColor(bar);
            WebView webViewTheme = webView;
            if (webViewTheme != null) {
                webViewTheme.setBackgroundColor(bar);
                BottomNavigationView bottomTheme = bottomNav;
                if (bottomTheme != null) {
                    bottomTheme.setBackgroundColor(navBg);
                    SwipeRefreshLayout swipeTheme = swipeRefresh;
                    if (swipeTheme != null) {
                        swipeTheme.setProgressBackgroundColorSchemeColor(navBg);
                        // A ColorStateList uses the first state set that matches. The checked
                        // state gets the accent green; the empty set matches every view and must
                        // stay last, or it would hide the checked color.
                        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[0]};
                        ColorStateList stateColorList = new ColorStateList(states, new int[]{getColor(R.color.appGreenA), Color.parseColor(isDark ? "#8B94A7" : "#58667E")});
                        BottomNavigationView bottomNavObj = bottomNav;
                        if (bottomNavObj != null) {
                            bottomNavObj.setItemIconTintList(stateColorList);
                            BottomNavigationView bottomNavObj2 = bottomNav;
                            if (bottomNavObj2 != null) {
                                bottomNavObj2.setItemTextColor(stateColorList);
                                BottomNavigationView bottomNavObj3 = bottomNav;
                                if (bottomNavObj3 != null) {
                                    bottomNavObj3.setItemActiveIndicatorColor(ColorStateList.valueOf(Color.parseColor(isDark ? "#2A2410" : "#FFF3CC")));
                                } else {
                                    NullChecks.throwUninitialized("bottomNav");
                                    throw null;
                                }
                            } else {
                                NullChecks.throwUninitialized("bottomNav");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("bottomNav");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("swipeRefresh");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("bottomNav");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("webView");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("splashOverlay");
            throw null;
        }
    }

    // The progress bar stays hidden and is only revealed by a delayed task if loading takes a while.
    public final void startProgress() {
        progressRunning = true;
        // Example: a load started at time 1000 ms gets deadline 1600, and the reveal task fires
        // about then unless finishProgress cancels it first.
        progressDeadline = System.currentTimeMillis() + 600L;
        ProgressBar obj3 = progressBar;
        if (obj3 != null) {
            obj3.setProgress(0);
            obj3 = progressBar;
            if (obj3 != null) {
                obj3.setVisibility(View.GONE);
                obj3 = progressBar;
                if (obj3 != null) {
                    // Removing the task before posting it means repeated loads leave only one
                    // reveal pending, timed from the latest start.
                    obj3.removeCallbacks(progressRevealTask);
                    obj3 = progressBar;
                    if (obj3 != null) {
                        obj3.postDelayed(progressRevealTask, 600L);
                    } else {
                        NullChecks.throwUninitialized("progressBar");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("progressBar");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("progressBar");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("progressBar");
            throw null;
        }
    }

    public final void finishProgress() {
        progressRunning = false;
        ProgressBar obj3 = progressBar;
        if (obj3 != null) {
            // The reveal is cancelled first so a hidden bar is not shown again by a late task;
            // progress is then set to full.
            obj3.removeCallbacks(progressRevealTask);
            obj3 = progressBar;
            if (obj3 != null) {
                obj3.setVisibility(View.GONE);
                obj3 = progressBar;
                if (obj3 != null) {
                    obj3.setProgress(100);
                } else {
                    NullChecks.throwUninitialized("progressBar");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("progressBar");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("progressBar");
            throw null;
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager serviceObj = getSystemService(ConnectivityManager.class);
        // Without a ConnectivityManager the network is assumed available. Without an active
        // network or its capabilities, it is treated as unavailable.
        if (serviceObj == null) {
            return true;
        }
        Network activeNetworkObj = serviceObj.getActiveNetwork();
        if (activeNetworkObj == null) {
            return false;
        }
        NetworkCapabilities capabilitiesObj = serviceObj.getNetworkCapabilities(activeNetworkObj);
        if (capabilitiesObj == null) {
            return false;
        }
        // Only the INTERNET capability is checked, not VALIDATED, so a network that claims
        // internet access counts as available.
        return capabilitiesObj.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public final void hideSplash() {
        View obj2 = splashOverlay;
        if (obj2 != null) {
            // Acts only while the splash is visible. Cancelling any running animation first makes
            // the 180 ms fade start from the current alpha; loadPage resets alpha to 1 before
            // showing it again.
            if (obj2.getVisibility() == View.VISIBLE) {
                View obj = splashOverlay;
                if (obj != null) {
                    obj.animate().cancel();
                    obj = splashOverlay;
                    if (obj != null) {
                        obj.animate().alpha(0.0f).setDuration(180L).withEndAction(new MainActivityTask(this, 0)).start();
                    } else {
                        NullChecks.throwUninitialized("splashOverlay");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("splashOverlay");
                    throw null;
                }
            }
        } else {
            NullChecks.throwUninitialized("splashOverlay");
            throw null;
        }
    }

    static {
        tabList = new ArrayList();
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair(Integer.valueOf(R.id.tab_home), "#/");
        pairs[1] = new Pair(Integer.valueOf(R.id.tab_tools), "#/ctools");
        pairs[2] = new Pair(Integer.valueOf(R.id.tab_trade), "#/trade");
        pairs[3] = new Pair(Integer.valueOf(R.id.tab_dexscan), "#/dexscan");
        pairs[4] = new Pair(Integer.valueOf(R.id.tab_more), "#/more");
        // mapCapacity sizes the map for five entries so it does not resize while being filled.
        int capacity = MapsKt.mapCapacity(pairs.length);
        LinkedHashMap map = new LinkedHashMap(capacity);
        int i = 0;
        while (i < pairs.length) {
            map.put(pairs[i].getFirst(), pairs[i].getSecond());
            i++;
        }
        tabHashes = map;
    }
}
