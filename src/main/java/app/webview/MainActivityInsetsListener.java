package app.webview;

import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

import com.google.android.material.navigation.NavigationBarView;

public final class MainActivityInsetsListener implements SplashScreen.KeepOnScreenCondition, NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback, OnApplyWindowInsetsListener {
  public final MainActivity activity;

  public MainActivityInsetsListener(final MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Reports the activity's starting flag.
   */
  @Override
  public boolean shouldKeepOnScreen() {
    return this.activity.starting;
  }
  
  /**
   * Replaces all padding: the system-bar top goes to swipeRefresh, the bottom to bottomNav, e.g.
   * insets 63 and 48 give (0,63,0,0) and (0,0,0,48). Insets are returned unconsumed.
   */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
    NullChecks.checkParameterNotNull(view, "<unused var>");
    final Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    NullChecks.checkExpressionNotNull(systemBars, "getInsets(...)");
    final View swipeRefresh = this.activity.swipeRefresh;
    if (swipeRefresh == null) {
      NullChecks.throwUninitialized("swipeRefresh");
      throw null;
    }
    swipeRefresh.setPadding(0, systemBars.top, 0, 0);
    final View bottomNav = this.activity.bottomNav;
    if (bottomNav == null) {
      NullChecks.throwUninitialized("bottomNav");
      throw null;
    }
    bottomNav.setPadding(0, 0, 0, systemBars.bottom);
    return insets;
  }

  /**
   * A tap opens the tab's route; a change made by syncTabToUrl while navUpdating is set only moves
   * the selection.
   */
  @Override
  public boolean onNavigationItemSelected(final MenuItem item) {
    if (!this.activity.navUpdating) {
      this.activity.navigateToTab(item.getItemId());
    }
    return true;
  }

  @Override
  public void onNavigationItemReselected(final MenuItem item) {
    this.activity.navigateToTab(item.getItemId());
  }

  /**
   * Offline, the page is reloaded; otherwise the page's vtpRefresh hook is asked, with
   * refreshTimeoutTask ending the spinner after 10 s if the page never calls refreshDone.
   */
  @Override
  public void onRefresh() {
    final MainActivity activity = this.activity;
    if (activity.showingOffline) {
      activity.reloadPage();
      return;
    }
    final View swipeRefresh = activity.swipeRefresh;
    if (swipeRefresh == null) {
      NullChecks.throwUninitialized("swipeRefresh");
      throw null;
    }
    swipeRefresh.postDelayed(activity.refreshTimeoutTask, 10000L);
    if (activity.webView == null) {
      NullChecks.throwUninitialized("webView");
      throw null;
    }
    activity.webView.evaluateJavascript("(function(){try{return window.vtpRefresh?vtpRefresh():0}catch(e){return 0}})()", new ScriptResultCallback(activity, 1));
  }

  /**
   * The page reports its scroll through pageScroll; the pull starts only while it is at the top.
   */
  @Override
  public boolean canChildScrollUp(final SwipeRefreshLayout parent, final View child) {
    return !this.activity.pageAtTop;
  }
}
