package com.alnomex.shakebuglibrary.ShakeBugMVP;

import com.android.volley.VolleyError;
import com.alnomex.shakebuglibrary.shakeBugModel.AddAppResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.AddIssueResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EndSessionResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EventResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.ShakeBugMatchKeyResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.StartSessiontResponse;

/**
 * View callback methods for on get response listener
 */

public interface ShakeBugView
{
    /**
     * The presenter calls this only when matchKeys returns a non-null parsed object.
     */
    void shakeBugInitializeResponse(ShakeBugMatchKeyResponse shakeBugMatchKeyResponse);

    void startSessionAppResponse(StartSessiontResponse shakeBugStartSessionResponse);

    void endSessionAppResponse(EndSessionResponse shakeBugEndSessionResponse);

    void eventResponse(EventResponse shakeBugEventResponse);

    void addAppResponse(AddAppResponse shakeBugAddAppResponse);

    /**
     * shakeBugBugType is the same shakeBugTypes string that was passed to addIssueKey.
     */
    void addIssueResponse(AddIssueResponse shakeBugAddIssueResponse,String shakeBugBugType);

    /**
     * The presenter calls this for every addIssue error, a reply that is not JSON included.
     */
    void onFailure(VolleyError shakeBugError);

}
