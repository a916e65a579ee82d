/*
 * Writes a multipart/form-data body by hand for Volley. getBody first writes one text part per
 * entry of getParams, then one file part per entry of getByteData, and ends with the closing
 * boundary. A subclass supplies the files by overriding getByteData. The reply is not decoded: the
 * raw NetworkResponse goes to the listener along with cache headers parsed from it.
 */
package com.alnomex.shakebuglibrary.ShakeBugNetworkUtils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts getParams() and the file parts of getByteData() as one multipart/form-data body and hands
 * the raw NetworkResponse to the listener.
 */
public class ShakeBugImageMultipartRequest extends Request<NetworkResponse> {

    /**
     * The content type and the body must carry the same boundary, which is why both read this one
     * field. It is fixed for the life of the request.
     */
    private final String boundary = "ShakeBug" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public ShakeBugImageMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                         Response.ErrorListener errorListener, Context context) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * The base returns null, which getBody treats as no files. An override returns parts keyed by
     * form field name.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Volley's Request.getParams returns null unless overridden, so a request without text
        // fields skips this loop.
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each text part is written as "--boundary", a Content-Disposition header naming
                // the field, a blank line, the value and CRLF. For example, key "email" with value
                // "a@b" becomes the lines --boundary, the disposition line with name="email", an
                // empty line and a@b.
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n");
            }
        }
        Map<String, DataPart> data = getByteData();
        if (data != null) {
            for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                DataPart part = entry.getValue();
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + part.getFileName() + "\"\r\nContent-Type: " + part.getType() + "\r\n\r\n");
                // The file bytes go in raw, not encoded. The CRLF written after them separates the
                // content from the next boundary line.
                body.write(part.getContent(), 0, part.getContent().length);
                write(body, "\r\n");
            }
        }
        // The trailing "--" after the boundary marks the end of the body, and it comes after every
        // part.
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream body, String text) {
        // The text is encoded as UTF-8, so a non-ASCII file name or value takes several bytes.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        body.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    /**
     * One file of the body: its name, its bytes and its MIME type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
