/*
 * Schedules a repeating alarm that wakes the device every 15 hours, 1 minute and 1 second, and on
 * each firing posts a notification with a random encouragement line that reopens AppActivity when
 * tapped. The game calls the static schedule or unschedule helper, which builds a throwaway
 * instance holding the activity and runs the matching private action at once. When the alarm
 * fires, the system creates a separate instance through the no-argument constructor and calls
 * onReceive, so that path has no activity and works only from the Context it is given. Scheduling
 * and cancelling rebuild the same broadcast PendingIntent so that a cancel matches the alarm set
 * earlier.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;

import java.util.Random;

public class LNotification extends BroadcastReceiver {
    /**
     * Shared by the channel made in createNotificationChannel and the builder in getNotification;
     * on API 26+ a notification posted to a channel ID that was never created is not shown.
     */
    private static final String CHANNEL_ID = "10001";
    /**
     * Used as the extra's key (the string "1") and as its value; onReceive reads it back as the
     * notification ID, so every firing reposts under the same ID and replaces the earlier
     * notification instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Read by getNDelayTime; each entry is multiplied as an int, so the hours entry must stay
     * below 597 to avoid overflow before the sum widens to long.
     */
    private static final int[] NOTIFICATION_TIME = {15, 1, 1};
    // repeat interval as [hours, minutes, seconds]
    private AppActivity mainActivity = null;

    /**
     * Used by the system to create the receiver when the alarm broadcast arrives; mainActivity
     * stays null in that instance.
     */
    public LNotification() {
    }

    /**
     * The requested action runs inside the constructor, so creating the object is the whole call;
     * activity must be non-null because both actions get system services from it.
     */
    public LNotification(ScheduleAction schedule, AppActivity activity) {
        mainActivity = activity;
        switch (schedule) {
            case SCHEDULE:
                startSchedular();
                break;
            case UN_SCHEDULE:
                stopSchedular();
                break;
        }
    }

    public static void scheduleLocalNotification(AppActivity mainActivity) {
        new LNotification(ScheduleAction.SCHEDULE, mainActivity);
    }

    public static void unscheduleLocalNotification(AppActivity mainActivity) {
        new LNotification(ScheduleAction.UN_SCHEDULE, mainActivity);
    }

    /**
     * Runs before each schedule so the channel exists before the first alarm posts; repeating the
     * call with the same ID does not add a second channel.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = mainActivity.getString(R.string.app_name);
            String description = "Notification to Encourage User to Play Game";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = mainActivity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * With {15, 1, 1} this gives 54,000,000 + 60,000 + 1,000 = 54,061,000 ms, used both as the
     * first delay and as the repeat interval.
     */
    private long getNDelayTime() {
        long nDelay = 0;
        nDelay += NOTIFICATION_TIME[0] * 60 * 60 * 1000;   // hours
        nDelay += NOTIFICATION_TIME[1] * 60 * 1000;        // minutes
        nDelay += NOTIFICATION_TIME[2] * 1000;             // seconds
        return nDelay;
    }

    private Notification getNotification(Context context) {
        //build intent
        Intent startIntent = new Intent(context, AppActivity.class);
        // NEW_TASK is required to start an activity from a receiver's Context, and CLEAR_TASK
        // discards the existing task so the game restarts at AppActivity rather than resuming a
        // deeper screen.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_IMMUTABLE);

        // PRIORITY_HIGH only affects versions below API 26; from API 26 the channel's
        // IMPORTANCE_DEFAULT decides how the notification is presented.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID);
        //set the small icon
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //set the big icon
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        //set title
        builder.setContentTitle(context.getString(R.string.app_name));
        //set the text
        builder.setContentText(getNotificationText());
        //holds the number of things that the notification represents
        builder.setNumber(0);
        //set the notification priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        //set the pendingIntent defined above
        builder.setContentIntent(contentIntent);
        //this will dismiss the notification when it is tapped
        builder.setAutoCancel(true);
        //now we are ready to build the notification object
        return builder.build();
    }

    private CharSequence getNotificationText() {
        String[] notificationText = {
                "Unleash your inner gamer and play now!",
                "Are you ready for some fun? Play game now!",
                "Step into a world of adventure & play now!",
                "Let's play for non-stop entertainment.",
                "Get ready to level up your gaming arena.",
                "Start the game and let the fun begin!",
                "Game is calling! Answer now & start game.",
                "Play now and experience the thrill!",
                "Play now and challenge yourself.",
                "Get lost in the world of game. Come & play",
                "Ready for some friendly competition? PLAY",
                "Play now and show off your skills in game.",
                "Ready for some excitement? Play & have fun!",
                "It's time to play! Start having fun.",
                "Looking for some entertainment? Play now.",
                "The fun never stops! Start playing.",
                "Game is waiting for you! Let the fun begin.",
                "Join the excitement and play the game now!"
        };

        // nextInt(18) returns 0 through 17, always a valid index, so each message is equally
        // likely and entries can be added or removed with no other change.
        int index = new Random().nextInt(notificationText.length);
        return notificationText[index];
    }

    private PendingIntent getPendingIntentForBroadCast() {
        // The explicit component and request code 0 identify this PendingIntent; extras take no
        // part in matching, so the fresh copy built in stopSchedular cancels the alarm that
        // startSchedular set.
        Intent notificationIntent = new Intent(mainActivity, LNotification.class);
        notificationIntent.putExtra(String.valueOf(NOTIFICATION_ID), NOTIFICATION_ID);
        return PendingIntent.getBroadcast(mainActivity, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void startSchedular() {
        createNotificationChannel();
        //get the delay in milliseconds
        long delay = getNDelayTime();
        // ELAPSED_REALTIME_WAKEUP counts from boot, including deep sleep, and wakes the device; at
        // an elapsed time of 1,000,000 ms the first alarm is due at 55,061,000 ms, then every
        // 54,061,000 ms.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        Log.d("abcd", delay + "=" + futureInMillis);
        //set a repeating alarm that broadcasts to this receiver, whose onReceive() posts the notification
        AlarmManager alarmManager = (AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE);
        // Setting an alarm with an equal PendingIntent replaces the earlier one, so scheduling
        // repeatedly keeps a single alarm.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, delay, getPendingIntentForBroadCast());
    }

    private void stopSchedular() {
        //To cancel an alarm passes the same intent that is used to start an alarm.
        AlarmManager alarmManager = (AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntentForBroadCast());
        NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll also removes a notification already on screen, not just future ones.
        notificationManager.cancelAll();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses only the supplied context because mainActivity is null in this instance; the ID
        // falls back to 0 only if the extra is absent.
        notificationManager.notify(intent.getIntExtra(String.valueOf(NOTIFICATION_ID), 0), getNotification(context));
    }

    enum ScheduleAction {
        SCHEDULE,
        UN_SCHEDULE
    }
}
