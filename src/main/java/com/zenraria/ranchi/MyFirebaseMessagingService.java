/*
 * Turns an incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity when tapped. onMessageReceived parses the message data, takes its nested "data"
 * object, and passes the "message" text and the object's JSON to sendNotification.
 * sendNotification puts that JSON into the launch intent and posts the notification with a custom
 * sound and vibration.
 */
package com.zenraria.ranchi;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        try {
            // The string form of the data map is parsed as JSON. If the "data" object or its
            // "message" string is missing, a JSONException is thrown and only printed, so that
            // message shows no notification.
            JSONObject json = new JSONObject(remoteMessage.getData().toString());
            JSONObject data = json.getJSONObject("data");

            sendNotification(data.getString("message"), data.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs that a short lived task is done.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String json) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isNotification",true);
        // MainActivity gets the whole nested object as a JSON string under "data", marked by
        // "isNotification".
        intent.putExtra("data",json);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code from 100 to 1000000 keeps each PendingIntent distinct, so a newer
        // one does not overwrite an earlier one's extras. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, ThreadLocalRandom.current().nextInt(100, 1000001) /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The first entry is the delay before vibrating, and on and off times then alternate: a 1
        // s wait, then two 1 s buzzes with a 1 s gap.
        long[] vibrationPattern = {1000, 1000, 1000, 1000, 1000};

        notificationBuilder.setVibrate(vibrationPattern);

        // A random ID from the same range gives each message its own notification rather than
        // replacing the last one.
        notificationManager.notify(ThreadLocalRandom.current().nextInt(100, 1000001) /* ID of notification */, notificationBuilder.build());
    }
}
