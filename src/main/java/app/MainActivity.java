/*
 * Acts as the launcher entry point and routes the user from there. When the per-version flag
 * PKEY_1 plus the version name is true, which is its default, it plays the splash animations and
 * enables one of two launcher aliases depending on pro mode. It then compares the app signature
 * with a value from native code and either shows an unlicensed panel or starts MainScreenHolder.
 * Otherwise it jumps straight to the UI-mode picker, or to the basic or expert client named by the
 * stored application_ui_mode. mainHandler is shared by the delayed splash task and
 * showFetchFailed, and onDestroy empties it.
 */
package app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvera.android.library.BelveRa;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.FetchFailedClickListener;
import unnamed.MainScreenHolder;
import unnamed.MultiRoleAdapter;
import unnamed.PrefNames;
import unnamed.ResourceStore;
import unnamed.SplashScreenHandler;
import unnamed.TaskRunner;

import xyz.eutvpn.app.R;

public class MainActivity extends BaseActivity {
  public static final int DEFAULT_INT = 0;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public ResourceStore resourceStore;
  public LinearLayout pageLoader;
  public TextView loaderStatus;
  public SharedPreferences appPreferences;
  public SharedPreferences uiPreferences;
  public SharedPreferences.Editor preferencesEditor;
  public String uiMode;

  static {
    // Loads the native library behind the three native methods at the end of the class; without
    // it, the first call to any of them throws UnsatisfiedLinkError.
    System.loadLibrary("keys");
  }

  /**
   * Shows the fetch-failed panel in place of the page loader. The title gets an error suffix only
   * when errCode is given: errCode 7 gives the title plus " (Err: 7)". The Ok button's listener
   * holds the panel. Removing requestResourcesRunnable from mainHandler stops any pending post of
   * it from running while the panel is shown.
   */
  public static void showFetchFailed(
      MainActivity activity,
      Context context,
      Handler mainHandler,
      Runnable requestResourcesRunnable,
      Integer errCode) {
    Button ok;
    final LinearLayout parentLinearLayout;
    final LinearLayout linearLayout;
    parentLinearLayout = activity.findViewById(R.id.ll_init_resources_fetch_failed_wrapper);

    activity.setLoaderState(View.GONE, "");

    parentLinearLayout.setVisibility(View.VISIBLE);

    final TextView title = activity.findViewById(R.id.init_resources_fetch_failed_title);
    final TextView description = activity.findViewById(R.id.initial_resources_failed_description);

    linearLayout = parentLinearLayout;
    ok = activity.findViewById(R.id.init_resources_fetch_failed_ok);

    String titleText = activity.getResources().getString(R.string.init_resources_fetch_failed_title);

    if (errCode != null) {
      titleText = titleText + " (Err: " + errCode + ")";
    }

    title.setText(titleText);
    description.setText(
        activity.getResources().getString(R.string.init_resources_fetch_failed_message));

    ok.setOnClickListener(new FetchFailedClickListener(activity, linearLayout, context, 0));

    mainHandler.removeCallbacks(requestResourcesRunnable);
  }

  /**
   * onCreate first applies a splash theme, before super.onCreate runs. SplashScreenHandler is used
   * on Android S and later, and MultiRoleAdapter below that.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new SplashScreenHandler(this)
            : new MultiRoleAdapter(15, this))
        .applySplashTheme();

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);

    AppHelper.setKeepScreenOn(this, true);

    appPreferences = AppHelper.getPreferences(this);
    // Two different preference files are used here. Only uiPreferences supplies
    // application_ui_mode, where an empty string means no mode has been chosen yet.
    uiPreferences = getSharedPreferences(PrefNames.getName(this), MODE_PRIVATE);
    preferencesEditor = appPreferences.edit();
    uiMode = uiPreferences.getString("application_ui_mode", "");
    resourceStore = new ResourceStore(this);
    pageLoader = findViewById(R.id.ll_page_loader);
    loaderStatus = findViewById(R.id.txt_loader_status);

    // BelveRa runs only when enabled in preferences. A RuntimeException while starting it is
    // swallowed, so startup carries on.
    if (appPreferences.getBoolean("crash_guard", false)) {
      try {
        BelveRa belveRa = BelveRa.getInstance(this);
        if (belveRa != null) belveRa.start();
      } catch (RuntimeException ignored) {
      }
    }

    // The key embeds the version name, so version 2.1 reads PKEY_12.1. A new version reads a key
    // never written, gets the default true, and runs the splash branch again.
    if (appPreferences.getBoolean("PKEY_1".concat(AppHelper.getVersionName(this)), true)) {
      final ImageView splashIcon = findViewById(R.id.splash_icon);
      final TextView utTxt = findViewById(R.id.ut_txt);
      final TextView vpnTxt = findViewById(R.id.vpn_txt);
      final TextView estTxt = findViewById(R.id.est_txt);
      final TextView version = findViewById(R.id.app_version);
      final ImageView flavor = findViewById(R.id.app_flavor);
      final TextView resId = findViewById(R.id.app_serial_no);

      final ComponentName defaultComponent =
          new ComponentName(getPackageName(), getString(R.string.main_activity_default));
      final ComponentName proComponent =
          new ComponentName(getPackageName(), getString(R.string.main_activity_pro));
      final ComponentName[] activityAliasComponents = {
        defaultComponent, proComponent,
      };

      splashIcon.setImageResource(
          AppHelper.getAppIconResId(this, getString(R.string.drawable))); // icon

      TaskRunner showSetupWizardRunnable;

      final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
      splashIcon.startAnimation(myAnim);

      utTxt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

      vpnTxt.setVisibility(View.VISIBLE);
      vpnTxt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right)); // vpn

      // The runner receives estTxt and is posted 300 ms later, so it runs after the icon and text
      // animations have started. onDestroy clears it if it is still pending.
      showSetupWizardRunnable = new TaskRunner(14, this, estTxt);
      mainHandler.postDelayed(showSetupWizardRunnable, 300);

      version.setText(AppHelper.getVersionWithBuild(this));

      flavor.setImageResource(R.drawable.ic_google_alt);

      version.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in)); // app version code
      flavor.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
      resId.setText("" + AppHelper.deHasHas(this)); // app serial no
      resId.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

      // Index 1, the pro alias, is chosen in pro mode and index 0, the default alias, otherwise.
      // The chosen alias is set to ENABLED before enableOnlyComponent sweeps the others.
      // DONT_KILL_APP keeps the process alive through each change.
      if (AppHelper.isProMode(this)) {
        int whichActivity = 1;
        getPackageManager()
            .setComponentEnabledSetting(
                activityAliasComponents[whichActivity],
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        enableOnlyComponent(
            activityAliasComponents, //
            activityAliasComponents[whichActivity]);
      } else {
        int whichActivity = 0;
        getPackageManager()
            .setComponentEnabledSetting(
                activityAliasComponents[whichActivity],
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        enableOnlyComponent(
            activityAliasComponents, //
            activityAliasComponents[whichActivity]);
      }

      try {
        // getAS is native and depends on the library loaded in the static block. A mismatch shows
        // the unlicensed panel and never starts MainScreenHolder. An exception from either call
        // only hides the loader, so neither the panel nor the main screen appears.
        if (!AppHelper.getAppSignature(this).equals(getAS(this))) {
          final LinearLayout unlicenseWrapper = findViewById(R.id.ll_unlicense_wrapper);
          final Button unlicenseOk = findViewById(R.id.unlicense_ok);

          unlicenseWrapper.setVisibility(View.VISIBLE);

          unlicenseOk.setOnClickListener(new ClickDispatcher(14, this));

          setLoaderState(View.GONE, "");
        } else {
          new MainScreenHolder(this, this).start();
        }
      } catch (Exception e) {
        setLoaderState(View.GONE, "");
      }
    } else {
      Intent intent;
      // An empty application_ui_mode, the default when it is unset, opens UiModeSelectionActivity
      // in a fresh task. Runtime.exit(0) then ends the whole process rather than only finishing
      // this activity.
      if (uiMode.isEmpty()) {
        intent =
            Intent.makeRestartActivityTask(
                new Intent(this, UiModeSelectionActivity.class).getComponent());

        startActivity(intent);

        overridePendingTransition(0, 0);

        Runtime.getRuntime().exit(0);
      } else {
        // Only the exact value "basic" picks the basic client; every other non-empty value opens
        // the expert client.
        if (uiMode.equals("basic")) {
          intent = new Intent(this, OpenVPNBasicClientActivity.class);
        } else {
          intent = new Intent(this, OpenVPNExpertClientActivity.class);
        }

        // makeRestartActivityTask clears the existing task so the client becomes its root.
        // INTENT_MESSAGE from the launching intent is passed on, and is null when absent. The zero
        // transition suppresses the switch animation.
        intent = Intent.makeRestartActivityTask(intent.getComponent());

        if (intent != null) {
          // Set up message for new Intent
          intent.putExtra("INTENT_MESSAGE", getIntent().getStringExtra("INTENT_MESSAGE"));
        }

        startActivity(intent);

        overridePendingTransition(0, 0);

        finish();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // A null token removes every callback and message on mainHandler, so the delayed splash task
    // and any queued request cannot run after the activity is destroyed.
    mainHandler.removeCallbacksAndMessages(null);
  }

  // Disables every enabled alias except the desired one; disables all of them while the
  // first alias is still in its default state
  public final void enableOnlyComponent(ComponentName[] allComponents, ComponentName desiredComponent) {
    // The first alias's state is read again on every pass. In pro mode, alias 0 starts in DEFAULT,
    // so pass 0 disables it. On pass 1 alias 0 is DISABLED, the first test fails, and alias 1 is
    // ENABLED but is the desired one, so it stays. In default mode alias 0 was just enabled, so
    // only an enabled alias 1 gets disabled.
    for (ComponentName component : allComponents) {
      if (getPackageManager().getComponentEnabledSetting(allComponents[0])
              == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
          || getPackageManager().getComponentEnabledSetting(component)
                  == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              && !component.equals(desiredComponent)) {
        getPackageManager()
            .setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
      }
    }
  }

  /**
   * The status text changes only when the loader is shown. Hiding it, as setLoaderState(GONE, "")
   * does, leaves the previous text in place.
   */
  public final void setLoaderState(int visibility, String state) {
    pageLoader.setVisibility(visibility);

    if (visibility == View.VISIBLE) {
      loaderStatus.setText(state);
    }
  }

  public static native String getAllResourcesUpdateHost();

  public static native String getAS(Context context);

  public static native String getParams(Context context, boolean shouldAllow);
}
