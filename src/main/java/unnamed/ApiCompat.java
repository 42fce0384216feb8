/*
 * Static pass-through helpers that forward to Android framework calls for notification builders,
 * menu items, view scroll factors, receiver registration, foreground services and file moves. Each
 * method makes one framework call and keeps no state. Only moveFile changes how errors reach the
 * caller, returning false instead of throwing.
 */
package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class ApiCompat {
    public static Notification.Builder createNotificationBuilder(
            Context context, String channelId) {
        // Uses the channel-aware Builder constructor, so channelId selects the notification
        // channel the built notification is posted to.
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Replaces any existing file at dst. Any IOException becomes a plain false result, so callers
     * learn that the move failed but not why.
     */
    public static boolean moveFile(File src, File dst) {
        try {
            Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Passes no broadcast permission, no scheduler handler and flag 0, so the registration carries
     * no export flag. The returned intent is the sticky broadcast matching the filter, if there is
     * one.
     */
    public static Intent registerReceiverLegacy(
            Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, null, null, 0);
    }

    /**
     * Same registration with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not
     * delivered to this receiver.
     */
    public static Intent registerReceiverNotExported(
            Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setAlphabeticShortcut(MenuItem item, char c, int num) {
        item.setAlphabeticShortcut(c, num);
    }

    /**
     * Badge icon type 0 is Notification.BADGE_ICON_NONE.
     */
    public static void clearBadgeIcon(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void setColorized(Notification.Builder builder, boolean z) {
        builder.setColorized(z);
    }

    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        item.setContentDescription(contentDescription);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int groupAlertBehavior) {
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }

    public static void setIconTintList(MenuItem item, ColorStateList iconTintList) {
        item.setIconTintList(iconTintList);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode iconTintMode) {
        item.setIconTintMode(iconTintMode);
    }

    public static void setNumericShortcut(MenuItem item, char c, int num) {
        item.setNumericShortcut(c, num);
    }

    /**
     * Passing null removes any settings text set earlier on this builder.
     */
    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    /**
     * A timeout of 0 means the notification is not cancelled on a timer.
     */
    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }

    public static void startForegroundServiceCompat(Context context, Intent service) {
        context.startForegroundService(service);
    }
}
