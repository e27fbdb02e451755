/*
 * Robolectric tests of the reminder that AppActivity schedules in onPause and cancels in onResume.
 * pauseAndReadTheAlarm pauses the activity and checks the single alarm it expects. That alarm must
 * be an elapsed-realtime wakeup alarm, first due DELAY ms from now, repeating every DELAY ms,
 * whose PendingIntent targets LNotification. The tests fire the alarm by sending that
 * PendingIntent themselves and run the looper so that the broadcast is delivered.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LNotificationTest extends AppRun {
    /**
     * The expected trigger offset and repeat interval, in milliseconds.
     */
    private static final long DELAY = 54_061_000L;

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowAlarmManager.ScheduledAlarm pauseAndReadTheAlarm() {
        controller.pause();
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Exact equality relies on the clock not moving between the pause and this check.
        assertEquals(SystemClock.elapsedRealtime() + DELAY, alarm.getTriggerAtMs());
        assertEquals(DELAY, alarm.getIntervalMs());
        assertEquals(LNotification.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    @Test
    public void goingToTheBackgroundSchedulesTheReminder() {
        start();
        pauseAndReadTheAlarm();
        // The notification channel "10001" is expected to be named after the app_name string.
        assertEquals(activity.getString(R.string.app_name), notifications().getNotificationChannel("10001").getName());
    }

    @Test
    public void comingBackCancelsTheReminderAndClearsItsNotifications() throws PendingIntent.CanceledException {
        start();
        // Two rounds: each resume must remove both the alarm and the posted notification, and each
        // later pause must schedule the alarm again.
        for (int i = 0; i < 2; i++) {
            pauseAndReadTheAlarm().operation.send();
            idle();
            assertEquals(1, shadowOf(notifications()).size());
            controller.resume();
            assertTrue(alarms().getScheduledAlarms().isEmpty());
            assertEquals(0, shadowOf(notifications()).size());
        }
    }

    @Test
    public void theAlarmPostsTheReminderThatOpensTheGame() throws PendingIntent.CanceledException {
        start();
        PendingIntent operation = pauseAndReadTheAlarm().operation;
        // Firing twice must still leave one notification under id 1, so a repeat replaces the
        // notification rather than adding another.
        for (int i = 0; i < 2; i++) {
            operation.send();
            idle();
            Notification notification = shadowOf(notifications()).getNotification(1);
            assertEquals("10001", notification.getChannelId());
            assertEquals(activity.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertFalse(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().isEmpty());
            assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
            assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(AppActivity.class.getName(), open.getComponent().getClassName());
            // Tapping is expected to open AppActivity in a new task that replaces any existing
            // one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags());
            assertEquals(1, shadowOf(notifications()).size());
        }
    }

    @Test
    public void aBroadcastWithoutTheIdPostsUnderId0() {
        start();
        // A broadcast carrying no id extra is expected to post under id 0 and never under id 1.
        activity.sendBroadcast(new Intent(activity, LNotification.class));
        idle();
        assertNotNull(shadowOf(notifications()).getNotification(0));
        assertNull(shadowOf(notifications()).getNotification(1));
    }
}
