package com.zenraria.ranchi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the repeating alarm that ServiceStarter sets. Nothing in the app says what the alarm
 * is for, so receiving it does nothing more.
 */
public class SecondBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
