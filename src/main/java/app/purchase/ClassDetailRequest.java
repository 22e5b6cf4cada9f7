/*
 * One request type serves two calls, chosen by which constructor runs: the forgot-password call,
 * answered by ForgetPasswordCallback, and the class-detail call, answered by ClassListCallback.
 * The constructor fixes the endpoint and the mode. getParams and getHeaders then read the mode to
 * build the matching form fields and headers.
 */
package app.purchase;

import api.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class ClassDetailRequest extends ApiRequest {
    // 0: forgot-password request with a mobile number, 1: class detail request with a table name
    public final int mode;
    public final String value;

    public ClassDetailRequest(ForgetPasswordCallback callback, ForgetPasswordCallback errorCallback, String mobile) {
        super("https://backend.example/Folder/Class2/forgot_password.php", callback, errorCallback);
        this.mode = 0;
        this.value = mobile;
    }
    public ClassDetailRequest(ClassListCallback callback, ClassListCallback errorCallback, String tableName) {
        super("https://backend.example/Folder/Auto_Database/App/getClassDetail_Link.php", callback, errorCallback);
        this.mode = 1;
        this.value = tableName;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        if (this.mode == 0) {
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", this.value);
        } else {
            params.put("tableName", this.value);
        }
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Only the class-detail call adds the API-Key header. The forgot-password call keeps the
        // parent class's headers and sends its key as a form field instead.
        if (this.mode == 1) {
            Map<String, String> headers = new HashMap<>();
            headers.put("API-Key", "YOUR_API_KEY");
            return headers;
        }
        return super.getHeaders();
    }
}
