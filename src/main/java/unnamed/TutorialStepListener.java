/*
 * Drives a chained tutorial on the activity, where each listener holds one step index. onDismiss
 * shows a balloon tooltip for the current index and gives it a new listener with the next index as
 * its dismissListener, or calls an activity method that starts another guide. Two chains can be
 * traced from the code: the default case leads to step 1, and step 0 leads to 3, 4, 6, 9, 12 and
 * then 13. Steps 1, 7 and 10 branch on whether a view is visible. onAction handles the step
 * callback: index 2 opens a GuideDialog whose listener carries index 5, and any other index
 * refreshes the servers.
 */
package unnamed;

import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

public final class TutorialStepListener implements StepCallback, PopupWindow.OnDismissListener {
   public final int index;
   public final OpenVPNExpertClientActivity activity;

   public TutorialStepListener(OpenVPNExpertClientActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public void onAction() {
      OpenVPNExpertClientActivity activity = this.activity;
      // Only index 2 opens the dialog; the index 5 listener it passes along later falls into the
      // default case of onDismiss.
      switch(this.index) {
      case 2:
         (new GuideDialog(activity, activity, activity.serverItemView, new TutorialStepListener(activity, 5))).show();
         break;
      default: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         activity.refreshServers();
      }
      }
   }

   @Override
   public void onDismiss() {
      OpenVPNExpertClientActivity activity = this.activity;
      switch(this.index) {
      // Step 0 anchors a payload tooltip at payload_list_wrapper and hands off to step 3.
      case 0: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         View anchor = activity.findViewById(R.id.payload_list_wrapper);
         // Mode 0 is Html.FROM_HTML_MODE_LEGACY; each <br/> becomes a line break in the Spanned
         // result, which is cast here to Spannable.
         Spannable content = (Spannable)Html.fromHtml("Select payload<br/>that matches your<br/>data promo", 0);
         TutorialStepListener next = new TutorialStepListener(activity, 3);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 1;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("HTTP & SSL PAYLOADS");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         // Storing the next listener as the tooltip's dismissListener is what moves the tutorial
         // to the following step.
         tooltip.dismissListener = next;
         tooltip.show();
         break;
      }
      case 1: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         // Visibility 0 is View.VISIBLE. A visible gamepad wrapper starts the gaming tutorial;
         // otherwise PKEY_3 is stored as false in the activity's prefs.
         if (activity.gamepadWrapper.getVisibility() == 0) {
            activity.showGamingTutorial(false);
         } else {
            PrefsUtil.putBoolean(activity.vpnPrefs, "PKEY_3", false);
         }
         break;
      }
      case 3: {
         // The text is chosen from isConnected when the tooltip is built: "close" and "Stop" when
         // connected, "paper plane" and "Start" when not. The tooltip is anchored at child 3 of
         // the navigation view and hands off to step 4.
         View anchor = activity.spaceNavigationView.getChildAt(3);
         Spannable content = (Spannable)Html.fromHtml(new StringBuilder("Tap ")
            .append(activity.isConnected() ? "close" : "paper plane")
            .append(" button to<br/>")
            .append(activity.isConnected() ? "Stop" : "Start")
            .append(" VPN connection<br/><br/><b>TIPS:</b><br/><b>➤</b> Tap and hold to connect & open logs").toString(), 0);
         TutorialStepListener next = new TutorialStepListener(activity, 4);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 2;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("CONNECT");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         tooltip.dismissListener = next;
         tooltip.show();
         break;
      }
      case 4: {
         // Anchored at child 0 of the navigation view; hands off to step 6.
         View anchor = activity.spaceNavigationView.getChildAt(0);
         Spannable content = (Spannable)Html.fromHtml("Configures application,<br/>experimental<br/>and others settings", 0);
         TutorialStepListener next = new TutorialStepListener(activity, 6);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 1;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("ADVANCED SETTINGS");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         tooltip.dismissListener = next;
         tooltip.show();
         break;
      }
      case 6: {
         // Anchored at child 1 of the navigation view; hands off to step 9.
         View anchor = activity.spaceNavigationView.getChildAt(1);
         Spannable content = (Spannable)Html.fromHtml("Check realtime<br/>server and connection status", 0);
         TutorialStepListener next = new TutorialStepListener(activity, 9);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 1;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("STATUS");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         tooltip.dismissListener = next;
         tooltip.show();
         break;
      }
      case 7:
         // A visible upgrade button starts the upgrade tutorial; otherwise the protocol guide is
         // shown instead.
         if (activity.upgradeButton.getVisibility() == 0) {
            activity.showUpgradeTutorial(false);
         } else {
            activity.showProtocolGuide();
         }
         break;
      case 8: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         activity.showFavoritesGuide();
         break;
      }
      case 9: {
         // Anchored at the logs button; hands off to step 12.
         LinearLayout anchor = activity.logsButton;
         Spannable content = (Spannable)Html.fromHtml("Navigate to the logs panel<br/>to view connection history", 0);
         TutorialStepListener next = new TutorialStepListener(activity, 12);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 1;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("LOGS");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         tooltip.dismissListener = next;
         tooltip.show();
         break;
      }
      case 10: {
         // The legend tooltip appears only while the percentage view is visible, and its
         // successor, step 11, shows the latency guide. The else branch shows that guide directly,
         // so both paths reach it.
         View percentageView = (TextView)activity.serverItemView.findViewById(R.id.percentage_connected);
         if (percentageView.getVisibility() == 0) {
            Spannable content = (Spannable)Html.fromHtml("<b>LEGEND:</b>"
               + "<br/>"
               + "<span style='color:#51bb75'>0% to 30% usage</span>"
               + "<br/>"
               + "<span style='color:#63c2de'>31% to 60% usage</span>"
               + "<br/>"
               + "<span style='color:#f7a41e'>61% to 90% usage</span>"
               + "<br/>"
               + "<span style='color:#EF484B'>91% to 100% usage</span>"
               + "<br/><br/><b>TIPS:</b><br/><b>↻</b> Swipe down to refresh the data", 0);
            TutorialStepListener next = new TutorialStepListener(activity, 11);
            BalloonTooltip tooltip = new BalloonTooltip(activity, percentageView);
            tooltip.gravity = 2;
            tooltip.alignment = 2;
            float density = activity.getResources().getDisplayMetrics().density;
            tooltip.setTitle("SERVER LOAD");
            if (content != null) {
               tooltip.setContentSpan(content);
            }
            tooltip.dismissListener = next;
            tooltip.show();
         } else {
            activity.showLatencyGuide();
         }
         break;
      }
      case 11: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         activity.showLatencyGuide();
         break;
      }
      case 12: {
         // Anchored at the IP checker button; hands off to step 13.
         LinearLayout anchor = activity.ipCheckerButton;
         Spannable content = (Spannable)Html.fromHtml("Check the hostname response", 0);
         TutorialStepListener next = new TutorialStepListener(activity, 13);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 2;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("HOST CHECKER");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         tooltip.dismissListener = next;
         tooltip.show();
         break;
      }
      case 13: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         // Steps 13, 14 and 15 end their chain here by starting another activity tutorial, without
         // creating a successor listener.
         activity.showHotspotTutorial(false);
         break;
      }
      case 14: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         activity.showVipTutorial();
         break;
      }
      case 15: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         activity.showSpeedtestTutorial();
         break;
      }
      // Handles every index not listed above, including 2 and 5; anchors the tier tooltip at
      // app_name_wrapper and hands off to step 1.
      default: {
         int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
         View anchor = activity.findViewById(R.id.app_name_wrapper);
         Spannable content = (Spannable)Html.fromHtml("Tap on the app name<br/>to reveal your tier details.", 0);
         TutorialStepListener next = new TutorialStepListener(activity, 1);
         BalloonTooltip tooltip = new BalloonTooltip(activity, anchor);
         tooltip.gravity = 2;
         tooltip.alignment = 2;
         float density = activity.getResources().getDisplayMetrics().density;
         tooltip.setTitle("TIER INFORMATION");
         if (content != null) {
            tooltip.setContentSpan(content);
         }
         tooltip.dismissListener = next;
         tooltip.show();
      }
      }
   }
}
