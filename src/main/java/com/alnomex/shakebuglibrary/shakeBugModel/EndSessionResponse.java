package com.alnomex.shakebuglibrary.shakeBugModel;

/**
 * Gson model of the endSession reply, which has the shape of the event reply: last_insert_id, msg
 * and an int success flag.
 */
public class EndSessionResponse extends EventResponse {
}
