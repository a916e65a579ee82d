/*
 * Shows a full-screen, untitled splash with a single image. Tapping the image or pressing back
 * marks the user as no longer first-time and clears the draw-screen flag, so ShakeBugInitialize
 * stops showing the splash and accepts shakes again.
 */
package com.alnomex.shakebuglibrary;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference;

//Instructs the user about the application when it first start
public class ShakeBugSplashScreenActivity extends AppCompatActivity {
    ShakeBugAppPreference shakeBugAppPreference;
    ImageView ivShakeBug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and action bar are removed and the window is made full screen before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shake_bug_splash_screen);
        shakeBugAppPreference = new ShakeBugAppPreference(this);
        // Set while the splash is shown, so shakes do not open a screenshot over it.
        shakeBugAppPreference.setShakeBugDrawActivityOpen(true);
        ivShakeBug = findViewById(R.id.iv_shake_bug);
        ivShakeBug.setOnClickListener(v -> {
            shakeBugAppPreference.setUserFirstTime(false);
            shakeBugAppPreference.setShakeBugDrawActivityOpen(false);
            finish();
        });
    }

    // Leaving with the back button ends the splash as the tap does.
    @Override
    public void onBackPressed() {
        shakeBugAppPreference.setUserFirstTime(false);
        shakeBugAppPreference.setShakeBugDrawActivityOpen(false);
        super.onBackPressed();
    }
}
