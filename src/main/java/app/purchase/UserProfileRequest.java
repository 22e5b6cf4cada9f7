package app.purchase;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileRequest extends o0.h_2 {

    public final o0.k_2 listener;
    public final String body;
    public final Object lock = new Object();

    public UserProfileRequest(String str, ProfileResponseHandler profileResponseHandler, h1.A_2 errorListener) {
        super("https://service.example/Folder/user_profile_details.php", errorListener);
        this.listener = profileResponseHandler;
        this.body = str;
    }

    @Override
    public final void b(Object obj) {
        o0.k_2 currentListener;
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.r(obj);
        }
    }

    @Override
    public final byte[] e() {
        String str = this.body;
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            Log.wtf("Volley", o0.o_2.a("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8"));
            return null;
        }
    }

    @Override
    public final String f() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map h() {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    @Override
    public final byte[] j() {
        return e();
    }

    @Override
    public final U2.c_2 n(U2.c_2 response) {
        try {
            String str = new String((byte[]) response.b, Q1.b.B("utf-8", (Map) response.c));
            JSONObject jSONObject = new JSONObject(str);
            o0.b cacheEntry = Q1.b.A(response);
            return new U2.c_2(jSONObject, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            o0.a_2 error = new o0.a_2(e);
            return new U2.c_2(error);
        } catch (JSONException e2) {
            o0.a_2 error = new o0.a_2(e2);
            return new U2.c_2(error);
        }
    }
}
