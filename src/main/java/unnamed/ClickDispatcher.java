/*
 * Serves as one shared click listener whose integer type picks among thirty click behaviours, each
 * applied to the single target stored at construction. Many branches cast the target to a
 * particular screen and hand it a back press. Others clear or toggle text fields, copy text, open
 * a link or store page, show a dropdown or snackbar, start a purchase query, or run a VPN connect
 * flow. The type and target are fixed when the listener is built, so each click repeats the same
 * action.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.AboutActivity;
import app.AppHelper;
import app.BlacklistedActivity;
import app.ConnectionStatusActivity;
import app.ConnectionSummaryActivity;
import app.FavoriteActivity;
import app.GamingAppsActivity;
import app.MainActivity;
import app.MaintenanceActivity;
import app.ProgressTracker;
import app.RemoveAdsUnlockPro;
import app.SpeedtestHostActivity;
import app.SystemPreferenceBasic;
import app.SystemPreferenceExpert;
import app.UpgradeProActivity;
import app.VIPAccessControlActivity;
import app.WebscreenActivity;

import belvera.android.library.BelveRaActivity;

import hotspot.HotspotActivity;
import hotspot.HotspotPrefs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.SpaceNavigationView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values 0 to 28 have their own branch, and any other value,
     * negative included, falls to the default branch.
     */
    public final int typeId;
    /**
     * Held as a plain Object and cast on each click to the type its branch expects, so a target
     * that does not match typeId fails with ClassCastException only when the view is clicked.
     */
    public final Object target;

    // typeId selects which action is performed on the target when clicked
    public ClickDispatcher(int typeId, Object target) {
        this.typeId = typeId;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        // The back branches give the press to the activity's OnBackPressedDispatcher, which runs
        // any enabled registered callback and otherwise falls back to the activity's default back
        // handling.
        switch (this.typeId) {
            case 0:
                final BaseActivity2 baseActivity2 = (AboutActivity) this.target;
                int aboutValue = AboutActivity.DEFAULT_VALUE;
                baseActivity2.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1: {
                int aboutCopyValue = AboutActivity.DEFAULT_VALUE;
                // The label's text is read at click time, so the copy holds whatever the label
                // shows at that moment.
                AppHelper.fadeIn(v);
                AppHelper.copyToClipboard(v.getContext(), ((TextView) this.target).getText().toString());
                break;
            }
            case 2: {
                final EditText input = (EditText) this.target;
                AtomicInteger counter = AppHelper.counter;
                // Clears only when the field holds text, so a click on an empty field makes no
                // setText call and fires no text-change listeners.
                if (input.getText().length() > 0) {
                    input.setText("");
                    break;
                }
                break;
            }
            case 3:
                final BaseActivity2 baseActivity3 = (BlacklistedActivity) this.target;
                int blacklistedFlag = BlacklistedActivity.initialFlag;
                baseActivity3.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 4: {
                final SearchController searchController = (SearchController) this.target;
                final EditText searchInput = searchController.editText;
                // With no attached field nothing is cleared and refreshState is not called either.
                if (searchInput != null) {
                    final Editable text = searchInput.getText();
                    if (text != null) {
                        // Editable.clear empties the existing Editable in place; refreshState then
                        // runs so the controller sees the now-empty text.
                        text.clear();
                    }
                    searchController.refreshState();
                    break;
                }
                break;
            }
            case 5:
                final BaseActivity2 baseActivity4 = (ConnectionStatusActivity) this.target;
                int statusValue = ConnectionStatusActivity.initialFlag;
                baseActivity4.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 6: {
                final BaseActivity2 baseActivity5 = (ConnectionSummaryActivity) this.target;
                int summaryValue = ConnectionSummaryActivity.initialFlag;
                // Unlike the other back branches, this one also plays the fade on the clicked view
                // first.
                AppHelper.fadeIn(v);
                baseActivity5.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 7: {
                final Activity belveRaActivity = (BelveRaActivity) this.target;
                final String belveRaValue = BelveRaActivity.Y;
                // finishAffinity closes this activity and every activity beneath it in the current
                // task that shares its affinity, not only the top screen.
                belveRaActivity.finishAffinity();
                break;
            }
            case 8: {
                ((PageNavigator) this.target).navigate();
                break;
            }
            case 9:
                final BaseActivity2 baseActivity6 = (FavoriteActivity) this.target;
                int favoriteValue = FavoriteActivity.DEFAULT_INT;
                baseActivity6.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 10:
                final BaseActivity2 baseActivity7 = (GamingAppsActivity) this.target;
                int gamingValue = GamingAppsActivity.DEFAULT_INT;
                baseActivity7.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 11:
                final BaseActivity2 baseActivity8 = (HotspotActivity) this.target;
                int defaultState = HotspotActivity.state;
                baseActivity8.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 12:
                final BaseActivity2 baseActivity9 = (HotspotPrefs) this.target;
                int hotspotPrefsValue = HotspotPrefs.DEFAULT_VALUE;
                baseActivity9.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 13: {
                final Spanned spanned = (Spanned) this.target;
                AppHelper.fadeIn(v);
                final String html = Html.toHtml(spanned, 0);
                final Matcher matcher = Pattern.compile("href=['\"](https?://[^'\">]+)['\"]", 2).matcher(html);
                String group;
                if (matcher.find()) {
                    group = matcher.group(1);
                } else {
                    group = null;
                }
                // When nothing matched, group is null and the URL constructor throws
                // MalformedURLException, which is caught so the click does nothing; an address URL
                // rejects is dropped the same way, so only a parseable address reaches the VIEW
                // intent.
                try {
                    new URL(group);
                    v.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(group)));
                } catch (MalformedURLException ex) {
                }
                break;
            }
            case 14: {
                final MainActivity mainActivity = (MainActivity) this.target;
                final int mainValue = MainActivity.DEFAULT_INT;
                AppHelper.fadeIn(v);
                // The store address is the playstore_url_id string with this app's package name
                // appended; the activity finishes right after starting the VIEW intent.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(mainActivity.getString(R.string.playstore_url_id) + mainActivity.getPackageName())));
                mainActivity.finish();
                break;
            }
            case 15: {
                MainScreenHolder mainScreenHolder = (MainScreenHolder) this.target;
                AppHelper.fadeIn(v);
                // Same store redirect as the branch above, but the activity comes from the holder,
                // which must hold a MainActivity.
                MainActivity mainActivity2 = (MainActivity) mainScreenHolder.activity;
                mainActivity2.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(mainActivity2.getString(R.string.playstore_url_id) + mainActivity2.getPackageName())));
                mainActivity2.finish();
                break;
            }
            case 16:
                final BaseActivity2 baseActivity10 = (MaintenanceActivity) this.target;
                int maintenanceValue = MaintenanceActivity.DEFAULT_INT;
                baseActivity10.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 17:
                final CheckBox checkBox = (CheckBox) this.target;
                int expertFlag = OpenVPNExpertClientActivity.INITIAL_FLAG;
                // performClick toggles the checkbox and runs its own click listener, as if the box
                // itself were tapped.
                checkBox.performClick();
                break;
            case 18: {
                final PasswordToggleDelegate passwordToggle = (PasswordToggleDelegate) this.target;
                final TextView toggleField = passwordToggle.editText;
                if (toggleField != null) {
                    // The cursor is saved first because swapping the transformation method can
                    // reset the selection; getSelectionEnd gives -1 when there is none, which the
                    // check below skips.
                    int selectionEnd = toggleField.getSelectionEnd();
                    final TextView editText = passwordToggle.editText;
                    final boolean isHidden = editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    final TextView editText2 = passwordToggle.editText;
                    // A password mask means the text is hidden, so it is removed to reveal it; any
                    // other method, null included, is replaced by the mask.
                    if (isHidden) {
                        editText2.setTransformationMethod(null);
                    } else {
                        editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                    break;
                }
                break;
            }
            case 19:
                ((AutoCompleteTextView) this.target).showDropDown();
                break;
            case 20: {
                final ProgressTracker progressTracker = (ProgressTracker) this.target;
                final int trackerValue = ProgressTracker.DEFAULT_VALUE;
                // The clicked view's tag must be an Integer index into steps; the ServerEntry
                // there supplies the snackbar message, shown with the VIP menu icon and warning
                // color.
                AppHelper.showSnackbar(progressTracker.getContext(), R.drawable.menu_vip_fg, R.color.warning, ((ServerEntry) progressTracker.steps.get((Integer) v.getTag())).message, true);
                break;
            }
            case 21:
                final BaseActivity2 baseActivity11 = (RemoveAdsUnlockPro) this.target;
                int removeAdsFlag = RemoveAdsUnlockPro.DEFAULT_FLAG;
                baseActivity11.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 22: {
                final ServerPresenter serverPresenter = (ServerPresenter) this.target;
                AppHelper.fadeIn(v);
                final ij billingClient = serverPresenter.owner.billingClient;
                final ClickCallback clickCallback = new ClickCallback(7, serverPresenter, v);
                billingClient.getClass();
                // ij.f gets an ActionTask for "inapp", 30000L with a TimeoutTask, and two values
                // from the billing client; only when it returns null does this branch take a
                // result from n(), pass it to y with 25 and 9, and hand it to the callback with an
                // empty list.
                if (ij.f(new ActionTask(billingClient, clickCallback, "inapp"), 30000L, new TimeoutTask(17, billingClient, clickCallback), billingClient.k(), billingClient.e()) == null) {
                    PurchaseResult purchaseResult = billingClient.n();
                    billingClient.y(25, 9, purchaseResult);
                    Logger3 defaultLogger = LogTags.DEFAULT;
                    clickCallback.onResult(purchaseResult, ResultLists.EMPTY);
                    break;
                }
                break;
            }
            case 23: {
                NavigationClickListener listener = ((SpaceNavigationView) this.target).clickListener;
                // With no listener set on the navigation view, the centre click does nothing.
                if (listener != null) {
                    // The listener must be a ServerHolder whose activity is an
                    // OpenVPNExpertClientActivity, or these casts throw ClassCastException.
                    final ServerHolder serverHolder = (ServerHolder) listener;
                    final OpenVPNExpertClientActivity openVPNExpertClientActivity = (OpenVPNExpertClientActivity) serverHolder.activity;
                    final View centreButtonLoader = openVPNExpertClientActivity.centreButtonLoader;
                    final ViewGroup spaceNavigationView = openVPNExpertClientActivity.spaceNavigationView;
                    centreButtonLoader.getClass();
                    // Placed only when the bar has at least four children: the loader copies child
                    // 3's layout params, goes in at index 4 right after it, and is then hidden
                    // with GONE.
                    if (spaceNavigationView != null && spaceNavigationView.getChildCount() > 3) {
                        centreButtonLoader.setLayoutParams(spaceNavigationView.getChildAt(3).getLayoutParams());
                        // A view that already has a parent cannot be added to another ViewGroup,
                        // so it is detached first; repeated clicks can then move it without an
                        // IllegalStateException.
                        if (centreButtonLoader.getParent() != null) {
                            ((ViewGroup) centreButtonLoader.getParent()).removeView(centreButtonLoader);
                        }
                        spaceNavigationView.addView(centreButtonLoader, 4);
                        centreButtonLoader.setVisibility(8);
                    }
                    final Object host = serverHolder.hostActivity;
                    final OpenVPNExpertClientActivity openVPNExpertClientActivity2 = (OpenVPNExpertClientActivity) host;
                    // A live connection offers to disconnect; a required but empty custom payload
                    // gets an error on its field; otherwise the connect flow goes on.
                    if (openVPNExpertClientActivity.isConnected()) {
                        openVPNExpertClientActivity.showDisconnectDialog();
                    } else if (openVPNExpertClientActivity.customPayloadSwitch.isChecked() && TextUtils.isEmpty(openVPNExpertClientActivity.payloadInput.getText())) {
                        openVPNExpertClientActivity.payloadInput.setError(openVPNExpertClientActivity.getString(R.string.field_required_msg));
                    } else {
                        // The stored value defaults to "0" and must parse as an int; up to 75 goes
                        // straight to the account dialog, while 80 shows a confirmation reading
                        // 80%, and 130 reads 100% because of the cap.
                        final int connectedPercentage = Integer.parseInt(openVPNExpertClientActivity.vpnPrefs.getString("server_percentage_connected", "0"));
                        if (connectedPercentage > 75) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(openVPNExpertClientActivity2);
                            builder.setTitle(R.string.notice).setIcon(AppHelper.getAppIconResId(openVPNExpertClientActivity2, openVPNExpertClientActivity.getString(R.string.drawable))).setMessage(Html.fromHtml("The selected server already has <b>" + Math.min(connectedPercentage, 100) + "%</b> connected users. Do you still want to proceed?", 0)).setPositiveButton(R.string.connect, new DialogClickListener2(openVPNExpertClientActivity, 0)).setNegativeButton(R.string.cancel_btn, new DialogClickListener(20)).setCancelable(false);
                            // The neutral button offers sync when no-ads mode is on or PKEY_25
                            // holds a positive value, and VIP unlock otherwise.
                            if (AppHelper.isNoAdsMode(openVPNExpertClientActivity) || openVPNExpertClientActivity.vpnPrefs.getLong("PKEY_25", 0L) > 0L) {
                                builder.setNeutralButton(R.string.sync_btn, new DialogClickListener2(openVPNExpertClientActivity, 2));
                            } else {
                                builder.setNeutralButton(R.string.unlock_vip_btn, new DialogClickListener2(openVPNExpertClientActivity, 1));
                            }
                            // getButton only returns buttons once the dialog is shown; -2 is the
                            // negative button and -3 the neutral one.
                            final AlertDialog show = builder.show();
                            show.getButton(-2).setTextColor(openVPNExpertClientActivity.getColor(R.color.primaryDark));
                            show.getButton(-3).setTextColor(openVPNExpertClientActivity.getColor(R.color.warning));
                        } else {
                            openVPNExpertClientActivity.showAccountDialog(false);
                        }
                    }
                }
                break;
            }
            case 24: {
                final BaseActivity2 baseActivity12 = (SpeedtestHostActivity) this.target;
                int speedtestValue = SpeedtestHostActivity.DEFAULT_VALUE;
                baseActivity12.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 25:
                final BaseActivity2 baseActivity13 = (SystemPreferenceBasic) this.target;
                int basicPrefsValue = SystemPreferenceBasic.DEFAULT_VALUE;
                baseActivity13.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 26:
                final BaseActivity2 baseActivity14 = (SystemPreferenceExpert) this.target;
                int expertPrefsValue = SystemPreferenceExpert.DEFAULT_VALUE;
                baseActivity14.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 27:
                final BaseActivity2 baseActivity15 = (UpgradeProActivity) this.target;
                int upgradeValue = UpgradeProActivity.DEFAULT_VALUE;
                baseActivity15.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 28:
                final BaseActivity2 baseActivity16 = (VIPAccessControlActivity) this.target;
                int vipValue = VIPAccessControlActivity.DEFAULT_VALUE;
                baseActivity16.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // Catches every typeId not matched above, so any such value needs a
                // WebscreenActivity target.
                final BaseActivity2 baseActivity17 = (WebscreenActivity) this.target;
                int webscreenValue = WebscreenActivity.ZERO;
                baseActivity17.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

}
