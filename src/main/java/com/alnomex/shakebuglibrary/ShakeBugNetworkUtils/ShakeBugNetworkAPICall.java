package com.alnomex.shakebuglibrary.ShakeBugNetworkUtils;

import android.app.Activity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

/**
 * Sends a model's JSON to the ShakeBug service and hands the reply, parsed with Gson into the
 * model's parser type, back to the callback.
 */
public class ShakeBugNetworkAPICall {

    /**
     * The service's one URL. The system property stub.server, unset by default, replaces its
     * scheme and host (for a stub server on this machine).
     */
    public static final String SHAKE_BUG_SERVICE_URL = System.getProperty("stub.server") == null
            ? "https://www.service.example/webservice.php"
            : System.getProperty("stub.server") + "/webservice.php";

    public void shakeBugCallApplicationWS(Activity activity, final ShakeBugNetworkAPICallModel model,
                                          final ShakeBugNetworkAPIResponseCallback callback) {
        JsonObjectRequest request = new JsonObjectRequest(model.getShakeBugMethod(), SHAKE_BUG_SERVICE_URL,
                model.getShakeBugJsonBody(), response -> {
            model.setShakeBugResponseObject(new Gson().fromJson(response.toString(), model.getShakeBugParserType()));
            callback.onSuccessResponse(response, model);
        }, error -> callback.onFailure(error, model));
        ShakeBugVolleySingleton.getInstance(activity).getShakeBugRequestQueue().add(request);
    }
}
