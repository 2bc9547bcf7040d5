/*
 * Responds to a broadcast by switching off the fixed-notification preference, showing a
 * confirmation toast and cancelling the notification whose id arrives in the intent's
 * "notificationId" extra.
 */
package com.belrivio;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.torrerix.allemaillogin.R;

import androidx.preference.PreferenceManager;

import toast.Toaster;

/**
 * Receiver class to handle when the 'cancel' button is clicked on a fixed
 * notification
 */
public class ButtonReceiver extends BroadcastReceiver
{
  public static String tag = ButtonReceiver.class.getCanonicalName();
  public SharedPreferences preferences;
  public SharedPreferences.Editor editor;

  @Override
  public void onReceive(final Context context, final Intent intent)
  {
    Log.d(tag,"cancel button clicked");
    // Turn off the fixed notification setting when they press cancel
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    editor = preferences.edit();
    editor.putBoolean(context.getResources().getString(R.string.fixed_notification_enabled), false);
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // later reads in this process already see false.
    editor.apply();

    // If the extra is missing, the id falls back to 0 and cancel then targets notification 0.
    int id = intent.getIntExtra("notificationId", 0);
    Toaster.makeText(context, context.getResources().getString(R.string.disabled_fixed_notification)).show();
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(id);
  }
}
