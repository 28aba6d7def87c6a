/*
 * Posts a high-priority prompt notification for a package, and cancels it again. show makes sure
 * the channel exists, derives the notification id from the package name's hash, and attaches three
 * PendingIntents: one for the body tap and one per action button. Each button intent is a
 * broadcast that carries the package name as an extra. cancel recomputes the same id from the
 * package name, so it removes what show posted for that package.
 */
package app.torberen.blockads.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.torberen.blockadstv.MainActivity;
import app.torberen.blockads.R;

import androidx.core.app.NotificationCompat;

/**
 * Builds and posts (or cancels) the per-package "allow this app?" notification.
 *
 * Each package gets its own notification id, so several apps show one
 * notification each. The body tap opens [MainActivity]; the Allow/Block action
 * buttons are handled by [FirewallPromptReceiver].
 */
public final class FirewallPromptNotifier {

    public static final Companion Companion = new Companion();

    /**
     * ensureChannel registers this id and show builds on it, so on API 26+ the notification's look
     * and sound come from this channel.
     */
    public static final String CHANNEL_ID = "firewall_prompt_channel";

    /** Base for the per-package notification ids. */
    private static final int NOTIFICATION_ID_BASE = 1180106752;

    private final Context context;
    private final NotificationManager notificationManager;

    public FirewallPromptNotifier(Context context) {
        this.context = context;
        // The cast below throws ClassCastException if the "notification" service is not a
        // NotificationManager.
        Object systemService = context.getSystemService("notification");
        // getClass is an explicit null check: a missing service fails here in the constructor
        // instead of on the first show or cancel.
        systemService.getClass();
        this.notificationManager = (NotificationManager) systemService;
    }

    /** Posts the prompt notification for a package. */
    public final void show(PendingFirewallPrompt prompt) {
        // createNotificationChannel with an id that already exists only updates that channel, so
        // calling this on every show needs no flag to remember it.
        ensureChannel();
        String packageName = prompt.getPackageName();
        int notifId = notificationId(packageName);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setContentTitle(context.getString(
                R.string.firewall_prompt_notification_title, prompt.getAppLabel()));
        builder.setContentText(context.getString(
                R.string.firewall_prompt_notification_text, packageName));
        // PRIORITY_HIGH applies below API 26; on 26+ the channel's IMPORTANCE_HIGH decides how
        // intrusive the notification is.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setCategory("recommendation");
        // Auto-cancel removes the notification on a body tap, so cancel is only needed after a
        // decision is made some other way.
        builder.setAutoCancel(true);
        builder.setContentIntent(openAppIntent(packageName));
        builder.addAction(new NotificationCompat.Action(0,
                context.getString(R.string.firewall_prompt_action_allow),
                actionIntent(packageName, FirewallPromptReceiver.ACTION_ALLOW)));
        builder.addAction(new NotificationCompat.Action(0,
                context.getString(R.string.firewall_prompt_action_block),
                actionIntent(packageName, FirewallPromptReceiver.ACTION_BLOCK)));
        Notification notification = builder.build();
        // Another explicit null check, on the built notification, before it is posted.
        notification.getClass();
        try {
            notificationManager.notify(notifId, notification);
        } catch (Throwable th) {
            // Posting can fail; the failure is ignored.
        }
    }

    /** Removes a package's prompt notification. */
    public final void cancel(String packageName) {
        notificationManager.cancel(notificationId(packageName));
    }

    private void ensureChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.firewall_prompt_channel_name), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(context.getString(R.string.firewall_prompt_channel_desc));
        notificationManager.createNotificationChannel(channel);
    }

    private int notificationId(String packageName) {
        // Only the low 16 bits of the hash are kept, so ids fall between the base and base +
        // 65535. For example, a hash of 0x12345678 adds 0x5678 = 22136. Two packages whose hashes
        // share the low 16 bits get the same id, and the later show replaces the earlier
        // notification.
        return NOTIFICATION_ID_BASE + (packageName.hashCode() & 65535);
    }

    private PendingIntent openAppIntent(String packageName) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The package hash serves as the request code, so each package gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes an existing one. On API 31+ either FLAG_IMMUTABLE or
        // FLAG_MUTABLE must be set.
        PendingIntent activity = PendingIntent.getActivity(
                context, packageName.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        activity.getClass();
        return activity;
    }

    private PendingIntent actionIntent(String packageName, String action) {
        Intent intent = new Intent(context, FirewallPromptReceiver.class);
        intent.setAction(action);
        // The receiver reads this extra to learn which package the button is for; without it, it
        // returns and does nothing.
        intent.putExtra(FirewallPromptReceiver.EXTRA_PACKAGE_NAME, packageName);
        // Request code per (action, package) keeps the Allow/Block pending
        // intents of different apps apart.
        int requestCode = (action + packageName).hashCode();
        PendingIntent broadcast = PendingIntent.getBroadcast(
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        broadcast.getClass();
        return broadcast;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
