/*
 * On any broadcast it shows a toast and reschedules a repeating alarm that broadcasts to
 * SecondBroadcastReceiver every five seconds.
 */
package com.zenraria.ranchi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Calendar;

public class ServiceStarter extends BroadcastReceiver {
    static final int RQS_1 = 1;

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context, "test", Toast.LENGTH_LONG).show();

        // Set the alarm here.

        Calendar c = Calendar.getInstance();

        // Zeroing minutes, seconds and milliseconds moves the start to the top of the current
        // hour, which has already passed, so the first alarm is due at once.
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);

        /* Retrieve a PendingIntent that will perform a broadcast */
        Intent alarmIntent = new Intent(context, SecondBroadcastReceiver.class);
        PendingIntent pending_intent = PendingIntent.getBroadcast(context, RQS_1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent matches earlier ones by receiver and RQS_1, so any alarm set by an
        // earlier call is removed before the new one is scheduled.
        alarmManager.cancel(pending_intent);
        alarmManager.setRepeating(AlarmManager.RTC, c.getTime().getTime(), (5*1000), pending_intent);
    }
}
