/*
 * Builds and posts one notification per received broadcast, using the extras "ID", "baslik" and
 * "bildirim" as notification id, title and text. The notification plays the default notification
 * sound, vibrates, and removes itself when tapped. Tapping it opens Notum with the same "ID".
 */
package com.Nornevia.STT.Servisler;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import com.Nornevia.STT.Notum;
import com.Nornevia.STT.R;

public class Hatirlatici extends BroadcastReceiver {

    /**
     * These fields are overwritten on every onReceive, so they only hold the current broadcast's
     * values.
     */
    Bundle bundle;
    String baslik, bildirim;

    int id = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        bundle = intent.getExtras();
        // Bundle.getInt returns 0 when "ID" is absent, so such broadcasts all share notification
        // id 0.
        id = bundle.getInt("ID");
        baslik = bundle.getString("baslik");
        bildirim = bundle.getString("bildirim");

        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, Notum.class).putExtra("ID", id);
        // If Notum is already in the task, the activities above it are cleared rather than a new
        // copy being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The note's id as request code gives each reminder its own PendingIntent and "ID" extra.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, id, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mNotifyBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(baslik)
                .setContentText(bildirim)
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setWhen(when)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 });
        // Pass the Notification to the NotificationManager:
        // The note's id keeps each note's reminder apart.
        notificationManager.notify(id, mNotifyBuilder.build());
    }


}
