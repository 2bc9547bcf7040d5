/*
 * Gates entry to MainActivity behind a PIN of pinLength characters, stored in default shared
 * preferences under LOGIN_PIN. While no LOGIN_PIN exists, the pin handed to the listener's a
 * method is saved and MainActivity opens. After that, each pin is compared with the stored one,
 * and only a match opens MainActivity. On destroy, the password-enabled preference is removed if
 * no PIN was ever saved.
 */
package com.velvovia.allemail_common.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.torrerix.allemaillogin.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import f.d.a.d_2;
import toast.Toaster;

public class PinLockActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public PinLockView pinLockView;
    public IndicatorDots indicatorDots;
    public TextView messageView;

    /**
     * Applied to the pin view once in onCreate; changing the field later does not reach the view.
     */
    public int pinLength = 4;

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour of finishing the activity does not
        // run from here.
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pinlock);

        pinLockView = findViewById(R.id.pin_lock_view);
        indicatorDots = findViewById(R.id.indicator_dots);
        messageView = findViewById(R.id.msg);

        // Whether the key is present, not its value, chooses between set mode and enter mode; the
        // listener and onDestroy make the same check.
        if (!preferences.contains("LOGIN_PIN")) {
            messageView.setText(R.string.set_password_msg);
        } else {
            messageView.setText(R.string.enter_password_msg);
        }

        // attach the indicator dots to the pin view
        pinLockView.U0 = indicatorDots;
        pinLockView.setPinLockListener(pinListener);
        pinLockView.setPinLength(pinLength);
        pinLockView.setTextColor(ContextCompat.getColor(PinLockActivity.this, R.color.colorDarkGrey));

        indicatorDots.setIndicatorType(DEFAULT_MODE);
    }

    @Override
    public void onDestroy() {
        // Leaving this screen without saving a PIN clears the password-enabled flag, so it is not
        // left set with no stored PIN.
        if (!preferences.contains("LOGIN_PIN")) {
            editor.remove(getResources().getString(R.string.password_enabled));
            editor.apply();
        }
        super.onDestroy();
    }

    /**
     * a stores or checks the pin, b only logs, and c clears the message text and resets its colour
     * to dark grey.
     */
    public d_2 pinListener = new d_2() {

        @Override
        public void a(String pin) {
            Log.d("PinLockActivity", "Pin complete");
            if (!preferences.contains("LOGIN_PIN")) {
                // apply writes to disk in the background, but the in-memory preferences hold the
                // PIN at once, so the contains check in onDestroy sees it.
                editor.putString("LOGIN_PIN", pin);
                editor.apply();
                Toaster.positive(PinLockActivity.this, "Pin created successfully!").show();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else {
                // This branch runs only when the key exists, so the "xxxx" default is not what
                // gets compared.
                if(pin.equals(preferences.getString("LOGIN_PIN", "xxxx"))) {
                    messageView.setText(R.string.right_password_msg);
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                } else {
                    messageView.setText(R.string.wrong_password_msg);
                    // c resets this red back to dark grey.
                    messageView.setTextColor(getResources().getColor(R.color.colorRedPrimary));
                    pinLockView.v0();
                }
            }
        }

        @Override
        public void b() {
            Log.d("PinLockActivity", "Pin empty");
        }

        @Override
        public void c(int pinLength, String intermediatePin) {
            Log.d("PinLockActivity", "Pin changed, new length " + pinLength);
            messageView.setText("");
            messageView.setTextColor(getResources().getColor(R.color.colorDarkGrey));
        }
    };


}
