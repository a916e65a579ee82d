package com.alnomex.shakebuglibrary.ShakeBugNetworkUtils;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Answers of the requests sent through ShakeBugNetworkAPICall; the model carries the request's
 * name and the parsed reply.
 */
public interface ShakeBugNetworkAPIResponseCallback {

    void onSuccessResponse(JSONObject mResponseObject, ShakeBugNetworkAPICallModel shakeBugNetworkAPICallModel);

    void onFailure(VolleyError shakeBugError, ShakeBugNetworkAPICallModel shakeBugNetworkAPICallModel);
}
