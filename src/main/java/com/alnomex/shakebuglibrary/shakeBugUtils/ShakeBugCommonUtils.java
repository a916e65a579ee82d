/*
 * Gathers device and app details for reports: device id, app version, language, network type, OS
 * version, model, free memory percent, battery percent and last known location with geocoded city
 * and state. It also shows a reusable progress overlay and a one-off message dialog. Each instance
 * keeps its own progress dialog and the last coordinate, city and state strings; getLocation fills
 * the coordinates, and longitude, latitude, city and state each call it before reading them. The
 * dialog methods catch and print exceptions rather than throwing them.
 */
package com.alnomex.shakebuglibrary.shakeBugUtils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alnomex.shakebuglibrary.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ShakeBugCommonUtils {

    private static final String TAG = "ShakeBugCommonUtils";
    /**
     * Created on first show and reused afterwards, so it stays tied to the Context it was first
     * built with.
     */
    private Dialog shakeBugDialog_progress;

    /**
     * Builds the dialog on first use, then shows it only when it is not already showing and the
     * host activity is not finishing; the context must be an Activity, otherwise the cast throws
     * ClassCastException, which the inner catch prints.
     */
    public  void shakeBugShowProgress(Context context) {
        try {
            if (shakeBugDialog_progress == null){
                shakeBugInitProgress(context);
            }
            try {
                // Checking isFinishing keeps show from running on a closing activity's window,
                // where Android throws a BadTokenException.
                if (!shakeBugDialog_progress.isShowing() && !((Activity) context).isFinishing())
                    shakeBugDialog_progress.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private  void shakeBugInitProgress(Context context){
        try {
            // Non-cancelable, so back presses and outside taps do not close it;
            // shakeBugHideProgress dismisses it.
            shakeBugDialog_progress = new Dialog(context, R.style.CustomDialogTime);
            shakeBugDialog_progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the overlay layout visible over the
            // screen.
            shakeBugDialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
            shakeBugDialog_progress.setCancelable(false);
            shakeBugDialog_progress.setContentView(R.layout.shake_bug_dialog_progress_overlay);
        }catch (Exception e){e.printStackTrace();}
    }

    //hide progress
    public  void shakeBugHideProgress() {
        try {
            // Calling this before any show does nothing, since the dialog is still null.
            if (shakeBugDialog_progress != null) {
                if (shakeBugDialog_progress.isShowing()){
                    shakeBugDialog_progress.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean shakeBugIsValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Works only for a BitmapDrawable; any other drawable throws ClassCastException on the cast.
     * Encodes as JPEG at quality 80, which drops any transparency.
     */
    public byte[] getFileDataFromDrawable(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();

    }



    /**
     * Holds the label from the latest internetType call and is overwritten on each call.
     */
    String shakeBugNetworkStatus = null;

    ////////////////////Common Details//////////////////////////////////
    //Device unique id
    public String getDeviceID(Context context) {

        // Reads ANDROID_ID from Settings.Secure, a per-device hex string.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    ////////////////////Common Details//////////////////////////////////
    //App version details
    public String appVersion(Context context) {

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;

        try {
            // Flag 0 requests no extra package data; only versionName is read.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info.versionName;
    }

    ////////////////////Common Details//////////////////////////////////
    //Language details
    public String language(Context context) {

        // Gives the default locale's language name in that locale's display form, e.g. "English".
        return Locale.getDefault().getDisplayLanguage();
    }

    ////////////////////Common Details//////////////////////////////////
    //Internet details
    NetworkInfo activeNetworkInfo;

    /**
     * Maps the active network's type to one of three labels: "Wifi", "Mobile Data", or "No
     * internet is available", which covers both no active network and any other type such as
     * ethernet or VPN.
     */
    public String internetType(Context context) {

        ConnectivityManager ConnectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = ConnectionManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which falls to the same
        // label as unknown types.
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                shakeBugNetworkStatus = "Wifi";
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                shakeBugNetworkStatus = "Mobile Data";
            } else {
                shakeBugNetworkStatus = "No internet is available";
            }
        } else {
            shakeBugNetworkStatus = "No internet is available";
        }
        return shakeBugNetworkStatus;
    }


    ////////////////////Common Details//////////////////////////////////
    //Android OS version details
    public String oSVersion(Context context) throws IllegalAccessException {

        // The result is RELEASE, a space, then the name of the VERSION_CODES field whose value is
        // SDK_INT.
        return Build.VERSION.RELEASE + " " + versionCodeName();
    }

    // The name of the VERSION_CODES field whose value is SDK_INT.
    public static String versionCodeName() throws IllegalAccessException {
        // Stays empty when no VERSION_CODES field equals SDK_INT, so the OS string then ends with
        // a trailing space.
        String name = "";
        // Scans every public field and keeps the last match, so if two names share the value the
        // one seen later in reflection order wins.
        for (java.lang.reflect.Field field : Build.VERSION_CODES.class.getFields()) {
            // Passing null to getInt reads the static field's value; non-int fields are skipped by
            // the type check first.
            if (field.getType() == int.class && field.getInt(null) == android.os.Build.VERSION.SDK_INT) name = field.getName();
        }
        return name;
    }

    ////////////////////Common Details//////////////////////////////////
    //Device model name like mi,samsung,etc
    public String deviceModelName(){

        // Joins maker and model with one space, e.g. MANUFACTURER "m" and MODEL "x" give "m x".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer+" "+model;
    }

    ////////////////////Common Details//////////////////////////////////
    //Available RAM status in percentage
    public String memoryInfo(Context context){

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        // availMem over totalMem as a double, times 100; e.g. 1.5 GB free of 4 GB gives 37.5,
        // returned unrounded as "37.5".
        double percentAvail = (mi.availMem / (double) mi.totalMem) * 100.0;

        return String.valueOf(percentAvail);
    }


    ////////////////////Common Details//////////////////////////////////
    //Battery level details
    public String batteryLevel(Context context){

        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last
        // broadcast without subscribing to future ones.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Computes level*100/scale as a float, e.g. level 45 and scale 100 give "45.0"; if both
        // extras are missing they default to -1 and the result is "100.0".
        return String.valueOf((float) (level * 100) / scale);
    }

    ////////////////////Common Details//////////////////////////////////
    //starting code for getting current location details
    String shakeBugLongitude = "";
    /**
     * Coordinates from the last fix getLocation found; they start empty and keep their previous
     * values when no new fix is available.
     */
    String shakeBugLatitude = "";

    /**
     * Requires both fine and coarse location permission, otherwise returns null without querying.
     * Prefers GPS when that provider is enabled and uses the network provider only when GPS is
     * disabled, so an enabled GPS with no cached fix returns null even if the network provider has
     * one. Reads cached last-known fixes only and never requests a new one.
     */
    public  Location getLocation(Context context) {

        Location location = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    shakeBugLongitude = String.valueOf(location.getLongitude());
                    shakeBugLatitude = String.valueOf(location.getLatitude());
                }
            } else {
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (isNetworkEnabled) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        shakeBugLongitude = String.valueOf(location.getLongitude());
                        shakeBugLatitude = String.valueOf(location.getLatitude());
                    }
                }
            }
        }
        return location;
    }

    /**
     * Last city found; returned unchanged when there is no location or geocoding yields no
     * address.
     */
    String shakeBugCityName = "";

    public String city(Context context) {
        Location location = getLocation(context);
        if (location!=null) {
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(context, Locale.getDefault());

            try {
                // Reads the coordinates from the strings getLocation just set rather than from the
                // Location object, and asks for at most one address.
                addresses = geocoder.getFromLocation(Double.parseDouble(shakeBugLatitude), Double.parseDouble(shakeBugLongitude), 1);
            } catch (IOException e) {
                // An IOException, such as when the geocoder service is unreachable, leaves
                // addresses null so the cached city is returned.
                e.printStackTrace();
            }
            if (addresses != null && !addresses.isEmpty()) {
                // getLocality returns null when the address has no locality, and that null then
                // replaces the cached city.
                shakeBugCityName = addresses.get(0).getLocality();
            }
            return shakeBugCityName;
        } else {
            return shakeBugCityName;
        }
    }

    String shakeBugStateName = "";

    /**
     * Same flow as city, but stores the address's admin area, such as a state or province, in its
     * own cached field.
     */
    public String state(Context context) {
        Location location = getLocation(context);
        if (location!=null) {
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(context, Locale.getDefault());

            try {
                addresses = geocoder.getFromLocation(Double.parseDouble(shakeBugLatitude), Double.parseDouble(shakeBugLongitude), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && !addresses.isEmpty()) {
                shakeBugStateName = addresses.get(0).getAdminArea();
            }
            return shakeBugStateName;
        } else {
            return shakeBugStateName;
        }
    }

    /**
     * Refreshes the cached fix first; returns "" until any fix has been seen, and the last known
     * value when none is available now.
     */
    public String longitude(Context context) {
        getLocation(context);
        return shakeBugLongitude;
    }

    /**
     * Same as longitude but returns the cached latitude string.
     */
    public String latitude(Context context) {
        getLocation(context);
        return shakeBugLatitude;
    }


    /**
     * Shows a non-cancelable message dialog whose close button dismisses it and, when
     * closeActivity is true, calls onBackPressed on the context, which must then be an Activity.
     */
    public static void showdialog(final String message, final Context context, boolean closeActivity) {

        try {

            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_background)));
            dialog.setContentView(R.layout.shake_bug_dialog_custom);
            // The animation style is set before show so both opening and closing use it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            TextView btnCloseDialog = dialog.findViewById(R.id.btnCloseDialog);

            TextView txtView = dialog.findViewById(R.id.tv_msg);
            txtView.setText(message);
            btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        // This cast runs later inside the click callback, so the surrounding try
                        // block does not cover it.
                        if (closeActivity) ((Activity) context).onBackPressed();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
