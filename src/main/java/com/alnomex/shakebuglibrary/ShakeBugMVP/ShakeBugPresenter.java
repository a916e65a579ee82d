/*
 * Sends requests to a bug-reporting web service and hands each parsed reply to a ShakeBugView. The
 * match-key, start-session, event and end-session methods each build a JSON body, tag a call model
 * with an API name and a Gson response type, and send it through ShakeBugNetworkAPICall with this
 * presenter as callback. onSuccessResponse then switches on that API name, casts the parsed object
 * and forwards it to the matching view method. Issue reports take their own path: addIssueKey
 * queues a multipart Volley request with text fields and an optional JPEG screenshot, and parses
 * the reply itself. The constructor's context must be an Activity, because every call through the
 * network helper casts it to one.
 */
package com.alnomex.shakebuglibrary.ShakeBugMVP;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnomex.shakebuglibrary.ShakeBugNetworkUtils.ShakeBugImageMultipartRequest;
import com.alnomex.shakebuglibrary.ShakeBugNetworkUtils.ShakeBugNetworkAPICall;
import com.alnomex.shakebuglibrary.ShakeBugNetworkUtils.ShakeBugNetworkAPICallModel;
import com.alnomex.shakebuglibrary.ShakeBugNetworkUtils.ShakeBugNetworkAPIResponseCallback;
import com.alnomex.shakebuglibrary.ShakeBugNetworkUtils.ShakeBugVolleySingleton;
import com.alnomex.shakebuglibrary.shakeBugModel.AddIssueResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EndSessionResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EventResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.ShakeBugMatchKeyResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.StartSessiontResponse;
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference;
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugCommonUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter is getting data from webservice , Presenter is View and Presenter bridge.
 */


public class ShakeBugPresenter implements ShakeBugNetworkAPIResponseCallback {

    /**
     * Used both as the Activity for network-helper calls and as the Context for toasts, resources
     * and the Volley queue; a non-Activity context makes the cast throw, which the request methods
     * catch, so nothing is sent.
     */
    private Context mShakeBugContext;
    /**
     * Owns the progress indicator that addIssueKey shows and its callbacks hide, so the same
     * instance must serve both.
     */
    private ShakeBugCommonUtils mCommonUtils;
    /**
     * Sends the JSON requests and reports back through onSuccessResponse or onFailure of this
     * presenter.
     */
    private ShakeBugNetworkAPICall mNetworkAPICall;
    private ShakeBugView shakeBugView;

    /**
     * Source of the session id and application id, read each time a request is built rather than
     * cached here.
     */
    ShakeBugAppPreference shakeBugAppPreference;

    public ShakeBugPresenter(Context shakeBugContext, ShakeBugView shakeBugView) {

        // constructor is initialize to class objects

        this.mShakeBugContext = shakeBugContext;
        this.shakeBugView = shakeBugView;
        mCommonUtils = new ShakeBugCommonUtils();
        mNetworkAPICall = new ShakeBugNetworkAPICall();
        // Built from the same context, so preference reads depend on the context given to the
        // constructor.
        shakeBugAppPreference=new ShakeBugAppPreference(mShakeBugContext);
    }

    /**
     * initialize shakebug service request
     */
    public void shakeBugMatchKey(String shakeBugScreenKey){

        // Any exception while building or sending is swallowed, so the caller and the view get no
        // signal that the request never left.
        try {
            JSONObject mMatchKeyJObj = new JSONObject();
            // The "method" value tells the server which operation to run; the call-model name on
            // the model line must equal a case label in onSuccessResponse, or the reply is
            // ignored.
            mMatchKeyJObj.put("method", "matchKeys");
            mMatchKeyJObj.put("bundleid",mShakeBugContext.getPackageName());
            mMatchKeyJObj.put("appkey", shakeBugScreenKey);
            // The TypeToken lets the network helper parse the reply into ShakeBugMatchKeyResponse;
            // onSuccessResponse casts back to that same class, so the two must stay paired.
            Type mShakeKeyResponse = new TypeToken<ShakeBugMatchKeyResponse>() {
            }.getType();
            ShakeBugNetworkAPICallModel mShakeKeyCallModel = new ShakeBugNetworkAPICallModel("matchKeys", Request.Method.POST, mMatchKeyJObj);
            mShakeKeyCallModel.setShakeBugParserType(mShakeKeyResponse);
            mNetworkAPICall.shakeBugCallApplicationWS((Activity) mShakeBugContext, mShakeKeyCallModel, this);
        }catch (Exception e){

        }
    }

    /**
     * end session service request
     */
    public void endSession(Context shakeBugContext){

        // The Context parameter is not read; the request uses the constructor's context.
        try {

            JSONObject mJObj = new JSONObject();
            mJObj.put("method", "endSession");
            // The session id is read from preferences at call time; whatever is stored then is
            // sent.
            mJObj.put("sessionid", shakeBugAppPreference.getSessionId());
            Type mEndSessionType = new TypeToken<EndSessionResponse>() {
            }.getType();
            ShakeBugNetworkAPICallModel mEndSessionCall = new ShakeBugNetworkAPICallModel("endSession", Request.Method.POST, mJObj);
            mEndSessionCall.setShakeBugParserType(mEndSessionType);
            mNetworkAPICall.shakeBugCallApplicationWS((Activity) mShakeBugContext, mEndSessionCall, this);

        }catch (Exception e){

        }
    }

    /**
     * Event service request
     *
     * @param shakeBugEventName
     * @param shakeBugEventValue
     */

    public void event(Context shakeBugContext,String shakeBugEventName,String shakeBugEventValue){

        try {

            JSONObject mJObj = new JSONObject();
            mJObj.put("method", "event");
            // Events are tied to the stored application id, not to a session id.
            mJObj.put("applicationsid", shakeBugAppPreference.getapplicationsid());
            mJObj.put("name", shakeBugEventName);
            mJObj.put("value", shakeBugEventValue);
            Type mEventType = new TypeToken<EventResponse>() {
            }.getType();
            ShakeBugNetworkAPICallModel mEventCall = new ShakeBugNetworkAPICallModel("event", Request.Method.POST, mJObj);
            mEventCall.setShakeBugParserType(mEventType);
            mNetworkAPICall.shakeBugCallApplicationWS((Activity) mShakeBugContext, mEventCall, this);

        }catch (Exception e){

        }
    }

    /**
     * Start sesssion request
     */

    public void shakeBugStartSession(Context shakeBugContext){

        try  {

            // Device facts are gathered at call time, so each start-session request reports the
            // current state.
            String shakeBugSystemVersion = android.os.Build.VERSION.RELEASE;
            String shakeBugOS = ShakeBugCommonUtils.versionCodeName();
            String shakeBugPhoneName=Build.MANUFACTURER+" "+Build.MODEL;
            String shakeBugDeviceModel=Build.MODEL;
            // The country comes from the configuration locale and is given as a display name, not
            // a code.
            String shakeBugCountry=shakeBugContext.getResources().getConfiguration().locale.getDisplayCountry();

            JSONObject mJObj = new JSONObject();
            mJObj.put("method", "startSession");
            // Each field uses a fresh ShakeBugCommonUtils, so none of them touches mCommonUtils or
            // its progress state.
            mJObj.put("uuid", new ShakeBugCommonUtils().getDeviceID(shakeBugContext));
            mJObj.put("applicationsid", shakeBugAppPreference.getapplicationsid());
            mJObj.put("systemversion", shakeBugSystemVersion);
            mJObj.put("os", shakeBugOS);
            mJObj.put("language", new ShakeBugCommonUtils().language(shakeBugContext));
            mJObj.put("country", shakeBugCountry);
            mJObj.put("appversion", new ShakeBugCommonUtils().appVersion(shakeBugContext));
            mJObj.put("phonename", shakeBugPhoneName);
            mJObj.put("devicemodel", shakeBugDeviceModel);
            mJObj.put("city", new ShakeBugCommonUtils().city(shakeBugContext));
            mJObj.put("state", new ShakeBugCommonUtils().state(shakeBugContext));
            mJObj.put("latitude", new ShakeBugCommonUtils().latitude(shakeBugContext));
            mJObj.put("longitude", new ShakeBugCommonUtils().longitude(shakeBugContext));
            // The phonecarrier field is filled from internetType.
            mJObj.put("phonecarrier", new ShakeBugCommonUtils().internetType(shakeBugContext));

            Type mStartSessionType = new TypeToken<StartSessiontResponse>() {
            }.getType();

            ShakeBugNetworkAPICallModel mStartSessionCall = new ShakeBugNetworkAPICallModel("startSession", Request.Method.POST, mJObj);
            mStartSessionCall.setShakeBugParserType(mStartSessionType);
            mNetworkAPICall.shakeBugCallApplicationWS((Activity)mShakeBugContext, mStartSessionCall, this);

        }catch (Exception e){

            // Of the four JSON requests, only this one prints the exception; the others drop it
            // without trace.
            e.printStackTrace();
        }
    }

    /**
     * Add issue service method
     *
     * @param shakeBugImage
     * @param shakeBugDescription
     * @param shakeBugEmail
     * @param shakeBugTypes
     * @param context
     */

    public void addIssueKey(final Bitmap shakeBugImage, final String shakeBugDescription, final String shakeBugEmail, final String shakeBugTypes, final Activity context) {

        // The progress indicator is shown before the request is queued; the hide calls are in the
        // listeners below.
        mCommonUtils.shakeBugShowProgress(context);

        // Sent straight to the Volley queue, not through mNetworkAPICall, so replies arrive in
        // these listeners instead of onSuccessResponse.
        ShakeBugImageMultipartRequest shakeBugImageMultipartRequest = new ShakeBugImageMultipartRequest(Request.Method.POST, ShakeBugNetworkAPICall.SHAKE_BUG_SERVICE_URL,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {

                        try {

                            // Volley's parseCharset takes the charset from the Content-Type header
                            // and falls back to ISO-8859-1; if decoding fails, the outer catch
                            // only hides the progress and the view hears nothing.
                            String resultResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                            try {
                                // A reply Gson cannot map is wrapped in a ParseError for the view;
                                // on success the bug types are handed back so the view can tell
                                // which report this reply belongs to.
                                AddIssueResponse mAddIssueObject = new Gson().fromJson(resultResponse, AddIssueResponse.class);
                                mCommonUtils.shakeBugHideProgress();
                                shakeBugView.addIssueResponse(mAddIssueObject, shakeBugTypes);

                            } catch (Exception e) {
                                e.printStackTrace();
                                mCommonUtils.shakeBugHideProgress();
                                shakeBugView.onFailure(new ParseError(e));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mCommonUtils.shakeBugHideProgress();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    // Every error reaches the view's onFailure; only a timeout with no network
                    // response shows the toast.
                    shakeBugView.onFailure(error);
                    if ((error.networkResponse == null) && error.getClass().equals(TimeoutError.class)) {
                        Toast.makeText(mShakeBugContext, "onErrorResponse" + error.toString(), Toast.LENGTH_LONG).show();
                    }
                    mCommonUtils.shakeBugHideProgress();

                } catch (Exception e) {
                    e.printStackTrace();
                    mCommonUtils.shakeBugHideProgress();
                }

                // Printed after the handling above, whether or not its catch ran.
                error.printStackTrace();
            }
        }, mShakeBugContext) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                try {
                    params.put("method", "addIssue");
                    params.put("description", shakeBugDescription);
                    params.put("applicationsid", shakeBugAppPreference.getapplicationsid());
                    params.put("batteryLevel", new ShakeBugCommonUtils().batteryLevel(context));
                    params.put("memory", new ShakeBugCommonUtils().memoryInfo(context));
                    params.put("email", shakeBugEmail);
                    params.put("devicemodel", new ShakeBugCommonUtils().deviceModelName());
                    params.put("osversion", new ShakeBugCommonUtils().oSVersion(context));
                    params.put("internettype", new ShakeBugCommonUtils().internetType(context));
                    params.put("bugtypes", shakeBugTypes);
                } catch (Exception e) {
                    mCommonUtils.shakeBugHideProgress();
                    e.printStackTrace();
                }
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<String, DataPart>();
                // With no bitmap the map stays empty and the form carries no image part.
                if (shakeBugImage!=null) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(mShakeBugContext.getResources(), shakeBugImage);
                    // The file name is the current time; hh is a 12-hour field with no AM/PM
                    // marker, so 3 a.m. and 3 p.m. on the same day give the same name.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyyhhmmss");
                    String strDate = sdf.format(new Date());
                    // The image goes in the "image" form field and is labelled image/jpeg; its
                    // bytes come from getFileDataFromDrawable.
                    params.put("image", new DataPart(strDate + ".jpg", mCommonUtils.getFileDataFromDrawable(bitmapDrawable), "image/jpeg"));
                }
                return params;
            }
        };
        // The singleton queue is built from the application context; the request runs
        // asynchronously and this method returns at once.
        ShakeBugVolleySingleton.getInstance(mShakeBugContext.getApplicationContext()).getShakeBugRequestQueue().add(shakeBugImageMultipartRequest);
    }

    /**
     * Service calling back response method
     *
     * @param mResponseObject
     * @param shakeBugNetworkAPICallModel
     */
    @Override
    public void onSuccessResponse(JSONObject mResponseObject, ShakeBugNetworkAPICallModel shakeBugNetworkAPICallModel) {

        // The name set when the call model was built picks the branch; a name with no matching
        // case is ignored, and a null name makes the String switch throw.
        String shakeBugApiName = shakeBugNetworkAPICallModel.getShakeBugApiName();


        switch (shakeBugApiName) {

            case "startSession":

                try {
                    // A failed cast or any other exception is swallowed, and a null parsed object
                    // means the view is not called.
                    StartSessiontResponse mStartSessionObject = (StartSessiontResponse) shakeBugNetworkAPICallModel.getShakeBugResponseObject();
                    if (mStartSessionObject != null) {
                        startSessionResponseResponseFlow(mStartSessionObject);
                    }
                } catch (Exception e) {

                }

                break;
            case "matchKeys":
                try {
                    ShakeBugMatchKeyResponse mMatchKeyObject = (ShakeBugMatchKeyResponse) shakeBugNetworkAPICallModel.getShakeBugResponseObject();
                    if (mMatchKeyObject != null) {
                        shakeBugMatchKeyResponseFlow(mMatchKeyObject);
                    }
                } catch (Exception e) {

                }
                break;

            case "event":
                try {
                    EventResponse mEventObject = (EventResponse) shakeBugNetworkAPICallModel.getShakeBugResponseObject();
                    if (mEventObject != null) {
                        eventResponseFlow(mEventObject);
                    }
                } catch (Exception e) {

                }
                break;

            case "endSession":
                try {
                    EndSessionResponse mEndSesionObject = (EndSessionResponse) shakeBugNetworkAPICallModel.getShakeBugResponseObject();
                    if (mEndSesionObject != null) {
                        endSessionResponseResponseFlow(mEndSesionObject);
                    }
                } catch (Exception e) {

                }
                break;

            case "addIssue":
                try {
                    AddIssueResponse mAddIssueObject = (AddIssueResponse) shakeBugNetworkAPICallModel.getShakeBugResponseObject();

                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Each of these private forwarders is called only from the switch in onSuccessResponse and
     * passes the parsed object straight to the view.
     */
    private void eventResponseFlow(EventResponse shakeBugEventResponse) {

        shakeBugView.eventResponse(shakeBugEventResponse);
    }

    private void endSessionResponseResponseFlow(EndSessionResponse shakeBugEndSessionResponse) {

        shakeBugView.endSessionAppResponse(shakeBugEndSessionResponse);
    }

    private void startSessionResponseResponseFlow(StartSessiontResponse shakeBugStartSessionResponse) {

        shakeBugView.startSessionAppResponse(shakeBugStartSessionResponse);
    }

    private void shakeBugMatchKeyResponseFlow(ShakeBugMatchKeyResponse shakeBugMatchKeyResponse) {

        shakeBugView.shakeBugInitializeResponse(shakeBugMatchKeyResponse);
    }

    /**
     * Failures of the four requests sent through mNetworkAPICall stop here. The view's onFailure
     * is reached only from addIssueKey.
     */
    @Override
    public void onFailure(VolleyError shakeBugError, ShakeBugNetworkAPICallModel shakeBugNetworkAPICallModel) {

    }


}
