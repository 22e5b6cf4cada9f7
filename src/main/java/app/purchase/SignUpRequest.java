/*
 * Sign-up request that posts the user's name, mobile number and password as form fields, together
 * with the API key and a starting point value of '500'. SignUpCallback handles both the reply and
 * any failure.
 */
package app.purchase;

import api.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class SignUpRequest extends ApiRequest {

    public final String name;
    public final String mobile;
    public final String password;

    public SignUpRequest(SignUpCallback callback, SignUpCallback errorCallback,
                         String name, String mobile, String password) {
        super(
                "https://backend.example/Folder/singup.php",
                callback,
                errorCallback
        );
        this.name = name;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("point", "500");
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map holding only the form-encoded Content-Type replaces whatever headers the
        // parent class would supply.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
