package com.brinotra.tvonline.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinotra.tvonline.activity.MainActivity;

import ads.NotificationHelper;

/**
 * A program's or a match's alarm, two minutes before it starts: posts a notice that opens the app.
 */
public class ProgramReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new NotificationHelper(context).showNotification(MainActivity.class, "program_alarm",
                intent.getStringExtra("channelName"), intent.getStringExtra("programName"));
    }
}
