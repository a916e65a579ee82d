package com.alnomex.shakebuglibrary.ShakeBugNetworkUtils;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * One request to the ShakeBug service: its name (the "method" that onSuccessResponse switches on),
 * the Volley method, the JSON body, the Gson type of the reply and, once answered, the parsed
 * reply.
 */
public class ShakeBugNetworkAPICallModel {

    private final String shakeBugApiName;
    private final int shakeBugMethod;
    private final JSONObject shakeBugJsonBody;
    private Type shakeBugParserType;
    private Object shakeBugResponseObject;

    public ShakeBugNetworkAPICallModel(String shakeBugApiName, int shakeBugMethod, JSONObject shakeBugJsonBody) {
        this.shakeBugApiName = shakeBugApiName;
        this.shakeBugMethod = shakeBugMethod;
        this.shakeBugJsonBody = shakeBugJsonBody;
    }

    public String getShakeBugApiName() {
        return shakeBugApiName;
    }

    public int getShakeBugMethod() {
        return shakeBugMethod;
    }

    public JSONObject getShakeBugJsonBody() {
        return shakeBugJsonBody;
    }

    public Type getShakeBugParserType() {
        return shakeBugParserType;
    }

    public void setShakeBugParserType(Type shakeBugParserType) {
        this.shakeBugParserType = shakeBugParserType;
    }

    public Object getShakeBugResponseObject() {
        return shakeBugResponseObject;
    }

    public void setShakeBugResponseObject(Object shakeBugResponseObject) {
        this.shakeBugResponseObject = shakeBugResponseObject;
    }
}
