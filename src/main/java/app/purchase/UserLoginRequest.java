/*
 * Sends a JSON object as the raw request body to one of two endpoints; the constructor used picks
 * the endpoint, the listener types and the mode. Both modes serialise the body the same way and
 * declare the same JSON content type.
 */
package app.purchase;

import api.ApiRequest;

import callbacks.ErrorCallback;

import listeners.LoginResponseListener;

import org.json.JSONObject;

public final class UserLoginRequest extends ApiRequest {
    public final JSONObject body;
    public final int mode;

    public UserLoginRequest(LoginResponseListener listener, ErrorCallback errorListener, JSONObject body) {
        super("https://backend.example/Folder/userlogin.php", listener, errorListener);
        this.mode = 0;
        this.body = body;
    }
    public UserLoginRequest(ProfileResponseHandler listener, ProfileResponseHandler errorListener, JSONObject body) {
        super("https://backend.example/Folder/Class2/logout.php", listener, errorListener);
        this.mode = 1;
        this.body = body;
    }
    @Override
    public final byte[] getBody() {
        switch (this.mode) {
            case 0:
                // getBytes() uses the platform default charset, which on Android is UTF-8 and so
                // matches the declared content type.
                return body.toString().getBytes();
            default:
                return body.toString().getBytes();
        }
    }

    @Override
    public final String getBodyContentType() {
        switch (this.mode) {
            case 0:
                return "application/json; charset=utf-8";
            default:
                return "application/json; charset=utf-8";
        }
    }
}
