/*
 * Checks an application key with a server and, when the key is accepted, hooks into the host app
 * to report bugs. Shaking the device captures the current screen and opens a screen for it,
 * crashes are sent as issues, and process foreground and background changes start and end
 * sessions. The constructor asks the presenter to match the key, and the answer arrives in
 * shakeBugInitializeResponse, which either registers the sensor, crash handler and lifecycle
 * callbacks or removes them. Flags, the screenshot, the stored crash report and a retry time live
 * in ShakeBugAppPreference, so they outlast the process.
 */
package com.alnomex.shakebuglibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.VolleyError;
import com.safedk.android.utils.Logger;
import com.alnomex.shakebuglibrary.ShakeBugMVP.ShakeBugPresenter;
import com.alnomex.shakebuglibrary.ShakeBugMVP.ShakeBugView;
import com.alnomex.shakebuglibrary.shakeBugModel.AddAppResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.AddIssueResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EndSessionResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EventResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.ShakeBugMatchKeyResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.StartSessiontResponse;
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

public class ShakeBugInitialize implements Application.ActivityLifecycleCallbacks, ShakeBugView, LifecycleObserver {

    Context shakeBugContext;
    Activity shakeBugActivity;
    ShakeBugAppPreference shakeBugAppPreference;
    private SensorManager mShakeBugSensorManager;
    /**
     * mShakeBugAccelCurrent and mShakeBugAccelLast start at standard gravity, so the first reading
     * of a device at rest gives a change near zero. mShakeBugAccel is the smoothed change that the
     * listener compares with 9.
     */
    private float mShakeBugAccel;
    private float mShakeBugAccelCurrent;
    private float mShakeBugAccelLast;
    String shakeBugApplicationKey;
    ShakeBugPresenter shakeBugPresenter;
    boolean mShakeBugIsValidApplication = false;

    /**
     * True from the key request in the constructor until the server answers; while it is set,
     * resume and pause leave the sensor alone.
     */
    boolean isProcessing = false;

    // The handler in place before ours; a crash is handed on to it once reported.
    private Thread.UncaughtExceptionHandler previousCrashHandler;

    public ShakeBugInitialize(Context context, String applicationKey) {
        shakeBugContext = context;
        // The context must be an Activity; any other context throws ClassCastException here.
        shakeBugActivity = (Activity) shakeBugContext;
        shakeBugAppPreference = new ShakeBugAppPreference(getShakeBugActivity());
        // A non-empty delay time is an epoch millisecond value written when the server answered
        // with code 10. Until that time passes, the constructor returns before the key, presenter
        // and sensor manager are set, so nothing gets registered.
        if (!shakeBugAppPreference.getAppDelayTime().equals("")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(shakeBugAppPreference.getAppDelayTime()));
            if (Calendar.getInstance().getTime().before(calendar.getTime())) {
                return;
            }
        }
        // Clears any draw-screen flag still stored from before, since while it is set every shake
        // is ignored.
        shakeBugAppPreference.setShakeBugDrawActivityOpen(false);
        shakeBugApplicationKey = applicationKey;
        shakeBugPresenter = new ShakeBugPresenter(context, this);
        mShakeBugSensorManager = (SensorManager) shakeBugContext.getSystemService(Context.SENSOR_SERVICE);
        mShakeBugAccel = 0.00f;
        mShakeBugAccelCurrent = SensorManager.GRAVITY_EARTH;
        mShakeBugAccelLast = SensorManager.GRAVITY_EARTH;
        // The key check is asynchronous; its result comes back through shakeBugInitializeResponse,
        // and isProcessing stays true until then.
        shakeBugPresenter.shakeBugMatchKey(applicationKey);
        isProcessing = true;
    }

    private final SensorEventListener mShakeBugSensorListener = new SensorEventListener() {

        public void onSensorChanged(SensorEvent se) {
            float x = se.values[0];
            float y = se.values[1];
            float z = se.values[2];
            mShakeBugAccelLast = mShakeBugAccelCurrent;
            // Magnitude of the acceleration vector, gravity included.
            mShakeBugAccelCurrent = (float) Math.sqrt(x * x + y * y + z * z);
            float delta = mShakeBugAccelCurrent - mShakeBugAccelLast;
            // Decays the previous value by 10% and adds the new change. For example, starting from
            // 0 with a last value of 9.81, a reading of magnitude 20 gives 10.19, which is above
            // the threshold of 9. At rest with no change, a value of 10 falls to 9, then 8.1.
            mShakeBugAccel = mShakeBugAccel * 0.9f + delta;
            if (mShakeBugAccel > 9) {
                if (!shakeBugIsBackgrounded()) {
                    // A shake only counts while the app is in the foreground,
                    // getShakeBugLastTimeCall allows it and no draw or splash screen is open. The
                    // current time is stored before the capture.
                    if (shakeBugAppPreference.getShakeBugLastTimeCall() && !shakeBugAppPreference.isShakeBugDrawActivityOpen()) {

                        shakeBugAppPreference.setShakeBugLastTimeCall(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        ShakeBugTakeScreenshot();

                    }
                }

            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    //When shake take screenshot of the app and display it
    public void ShakeBugTakeScreenshot() {
        // Draws the whole window decor into the drawing cache, then crops the status bar off the
        // top.
        View v = getShakeBugActivity().getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap b = v.getDrawingCache();
        Rect frame = new Rect();
        getShakeBugActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        // In split screen or another window mode the decor view is smaller than the display.
        int width = Math.min(b.getWidth(), getShakeBugActivity().getWindowManager().getDefaultDisplay().getWidth());
        int height = Math.min(b.getHeight(), getShakeBugActivity().getWindowManager().getDefaultDisplay().getHeight());
        // For a 1080x2340 cache, a 1080x2220 display and a frame top of 63, this crops a region
        // 1080 wide and 2157 high, starting at y 63.
        Bitmap bitmap = Bitmap.createBitmap(b, 0, statusBarHeight, width, height - statusBarHeight);
        // Releases the drawing cache once the cropped bitmap has been made.
        v.destroyDrawingCache();
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
        // The screenshot is stored in preferences as Base64 PNG text rather than put in the
        // intent.
        shakeBugAppPreference.setShakeBugImageString(Base64.encodeToString(bs.toByteArray(), Base64.DEFAULT));
        // Marks the screen as open, so later shakes are ignored until the flag is cleared.
        shakeBugAppPreference.setShakeBugDrawActivityOpen(true);
        safedk_Activity_startActivity(getShakeBugActivity(),
                new Intent(getShakeBugActivity(), ShakeBugDisplayScreenActivity.class));

    }

    boolean shakeBugIsBackgrounded() {
        // getMyMemoryState fills in the importance of this process. Anything other than
        // IMPORTANCE_FOREGROUND, such as a visible or service process, counts as backgrounded.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        return myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    private void ShakeBugSplashScreen() {
        // Only shown while the first-time flag is set; the splash clears that flag when dismissed.
        if (shakeBugAppPreference.isUserFirstTime()) {
            Bundle bndlanimation =
                    ActivityOptions.makeCustomAnimation(shakeBugContext, R.anim.shake_bug_bottom_up,
                            R.anim.shake_bug_nothing).toBundle();
            safedk_Context_startActivity(shakeBugContext,
                    new Intent(shakeBugContext, ShakeBugSplashScreenActivity.class), bndlanimation);

        }
    }

    //On a crash, build a report of the exception and its cause and send it as an issue
    private final Thread.UncaughtExceptionHandler handleAppCrash = (thread, e) -> {
        // The report is the exception text and its stack frames, followed by a cause section that
        // stays empty when there is no cause. Each frame is indented four spaces.
        StackTraceElement[] arr = e.getStackTrace();
        String report = e.toString() + "\n\n";
        report += "--------- Stack trace ---------\n\n";
        for (int i = 0; i < arr.length; i++) {
            report += "    " + arr[i].toString() + "\n";
        }
        report += "-------------------------------\n\n";

        // The cause, if any, follows the main stack trace
        report += "--------- Cause ---------\n\n";
        Throwable cause = e.getCause();
        if (cause != null) {
            report += cause.toString() + "\n\n";
            arr = cause.getStackTrace();
            for (int i = 0; i < arr.length; i++) {
                report += "    " + arr[i].toString() + "\n";
            }
        }
        report += "-------------------------------\n\n";
        // The report is saved before it is sent, so if the process dies before the upload
        // finishes, onActivityCreated sends it again on the next launch. addIssueResponse clears
        // it only on success.
        shakeBugAppPreference.setAppCrash(report);
        shakeBugPresenter.addIssueKey(null, shakeBugAppPreference.getAppCrash(), "", "crashed", shakeBugActivity);
        // Hands the crash on to the handler that was installed before, so the usual crash
        // behaviour still runs after reporting.
        if (previousCrashHandler != null) {
            previousCrashHandler.uncaughtException(thread, e);
        }
    };

    //Log Event,if application is valid
    public void ShakeBugLogEvent(Context context, String metaData, String extra_fields) {
        // Calls made before the key is accepted are dropped. The given context becomes the current
        // activity and must be an Activity.
        if (mShakeBugIsValidApplication) {
            shakeBugContext = context;
            shakeBugActivity = (Activity) shakeBugContext;
            shakeBugPresenter.event(context, metaData, extra_fields);
        }
    }

    //Start Session Method
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {

        // The session flag is kept in preferences, so a start is sent once per foreground period
        // and an end only after a start.
        if (!shakeBugAppPreference.isSessionStart()) {
            shakeBugAppPreference.setSessionStart(true);
            shakeBugPresenter.shakeBugStartSession(shakeBugContext);

        }

    }

    //End Session Method
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {

        if (shakeBugAppPreference.isSessionStart()) {

            shakeBugAppPreference.setSessionStart(false);
            shakeBugPresenter.endSession(shakeBugContext);

        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each new activity becomes the current one and gets its own preference object.
        shakeBugActivity = activity;
        shakeBugAppPreference = new ShakeBugAppPreference(getShakeBugActivity());
        // Reinstalls the crash handler in case the default was replaced; previousCrashHandler
        // keeps the value saved in registerAllListeners.
        if (mShakeBugIsValidApplication) {
            Thread.setDefaultUncaughtExceptionHandler(handleAppCrash);
        }

        //When the application is restart addIssue method will automatically called and issue will be added to database
        if (!shakeBugAppPreference.getAppCrash().isEmpty()) {

            shakeBugPresenter.addIssueKey(null, shakeBugAppPreference.getAppCrash(), "", "crashed", shakeBugActivity);

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // The current activity is the one a shake screenshots.
        shakeBugActivity = activity;
        // The sensor is only managed per activity once the key check has finished and succeeded.
        // This pairs with the unregister in onActivityPaused.
        if (!isProcessing && mShakeBugIsValidApplication) {
            mShakeBugSensorManager.registerListener(mShakeBugSensorListener, mShakeBugSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

        if (!isProcessing && mShakeBugIsValidApplication) {
            mShakeBugSensorManager.unregisterListener(mShakeBugSensorListener);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Called when the key is refused. The cast assumes the context given to the constructor is an
     * Activity.
     */
    public void unregisterAllListeners() {
        mShakeBugSensorManager.unregisterListener(mShakeBugSensorListener);
        ((Activity) shakeBugContext).getApplication().unregisterActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        mShakeBugSensorManager.unregisterListener(mShakeBugSensorListener);
    }

    public void registerAllListeners() {

        mShakeBugSensorManager.registerListener(mShakeBugSensorListener, mShakeBugSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // This replaces the process-wide default handler, which still gets each crash after it.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handleAppCrash);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        ((Activity) shakeBugContext).getApplication().registerActivityLifecycleCallbacks(this);

    }

    @Override
    public void shakeBugInitializeResponse(ShakeBugMatchKeyResponse obj) {
        // Cleared first, so later resume and pause calls can manage the sensor.
        isProcessing = false;

        // Code 1 accepts the key, code 10 sets a six-hour delay before the next check, and any
        // other code rejects it.
        if (obj.getSuccess() == 1) {
            mShakeBugIsValidApplication = true;
            // Stores the application id of the first list entry, so an accepted answer must carry
            // at least one entry.
            shakeBugAppPreference.setapplicationsid(obj.getList().get(0).getApplicationsid());
            registerAllListeners();
            ShakeBugSplashScreen();
            shakeBugAppPreference.setAppDelayTime("");
        } else if (obj.getSuccess() == 10) {
            mShakeBugIsValidApplication = false;

            Calendar calendar = Calendar.getInstance();
            // For an answer at 12:00 this stores the milliseconds for 18:00, and the constructor
            // returns early until then.
            calendar.add(Calendar.HOUR_OF_DAY, 6);
            shakeBugAppPreference.setAppDelayTime(String.valueOf(calendar.getTimeInMillis()));
            unregisterAllListeners();
        } else {
            mShakeBugIsValidApplication = false;
            unregisterAllListeners();

        }
    }

    @Override
    public void addIssueResponse(AddIssueResponse obj, String type) {

        // Only a confirmed crash report is cleared; other issue types leave the stored crash
        // alone.
        if (obj.getSuccess() == 1 && type.equals("crashed")) {
            shakeBugAppPreference.setAppCrash("");
        }

    }

    @Override
    public void eventResponse(EventResponse obj) {

    }

    @Override
    public void startSessionAppResponse(StartSessiontResponse obj) {
        // Keeps the id the server returned for the started session.
        shakeBugAppPreference.setSessionId(obj.getLastInsertId());

    }

    /**
     * Logs a fixed message, then starts the activity; a null intent is ignored.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Logs a fixed message, then starts the activity with the given options; a null intent is
     * ignored.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent, options);
    }

    @Override
    public void endSessionAppResponse(EndSessionResponse obj) {


    }

    @Override
    public void onFailure(VolleyError error) {

    }

    @Override
    public void addAppResponse(AddAppResponse obj) {

    }

    /**
     * Returns whichever activity was set last by the constructor, onActivityCreated,
     * onActivityResumed or ShakeBugLogEvent.
     */
    public Activity getShakeBugActivity() {
        return shakeBugActivity;
    }
}
