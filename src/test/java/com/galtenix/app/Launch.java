package com.galtenix.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start: launches MainActivity under Robolectric as Android would, from the launcher or with a
 * VIEW intent for -Durl=LINK, and prints what the screen holds. Surefire runs it only when asked:
 * mvn -q test -Dtest=Launch [-Durl=LINK]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  /** Gives the device an active network with internet access, or takes it away. */
  public static void setOnline(final boolean online) {
    final ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(manager).setDefaultNetworkActive(online);
    if (online) {
      final NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
      shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
  }

  @Test
  public void launch() {
    setOnline(true);
    final String url = System.getProperty("url", "");
    final Intent intent = url.isEmpty()
        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        : new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("loaded URL:       " + shadowOf(activity.webView).getLastLoadedUrl());
    System.out.println("selected tab:     " + activity.bottomNav.getMenu().findItem(activity.bottomNav.getSelectedItemId()).getTitle());
    System.out.println("splash overlay:   " + (activity.splashOverlay.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    System.out.println("progress bar:     " + (activity.progressBar.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    System.out.println("pull-to-refresh:  " + (activity.swipeRefresh.isEnabled() ? "enabled" : "disabled"));
    System.out.printf("status bar:       #%08X%n", activity.getWindow().getStatusBarColor());
    System.out.printf("navigation bar:   #%08X%n", activity.getWindow().getNavigationBarColor());
  }
}
