/*
 * Runs one blocking HTTP POST on a background thread and then, on the UI thread, parses the JSON
 * reply into the host activity's list. The mode picks both the request body and the screen the
 * reply fills: 0 MainActivity, 1 a points check on OnlinePurches, 2 to 5 Chapter, DepartMent,
 * Subject_Catagory and Year_Activity keyed by their static title, and any other Plan_view.
 * doInBackground hands its raw response text to onPostExecute, and both switch on the same mode.
 * Any network failure yields empty or partial text, which then fails JSON parsing, so nothing is
 * added to the list.
 */
package app.purchase;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import base.BaseActivity;
import com.ats.onlinecourse.MainActivity;
import com.ats.onlinecourse.OnlinePurches;
import com.ats.onlinecourse.R;
import com.ats.onlinecourse.newcode.Chapter;
import com.ats.onlinecourse.newcode.DepartMent;
import com.ats.onlinecourse.newcode.Subject_Catagory;
import com.ats.onlinecourse.newcode.Year_Activity;
import com.ats.onlinecourse.payment.Plan_view;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payment.PurchaseItem;
import network.RequestQueueProvider;

public final class DataFetchTask extends AsyncTask {
    /**
     * Selects both the request body and the reply parser, and fixes which activity subclass the
     * activity field is cast to; a mismatch throws ClassCastException in onPostExecute.
     */
    public final int mode;
    public final BaseActivity activity;

    public DataFetchTask(BaseActivity hostActivity, int i) {
        this.mode = i;
        this.activity = hostActivity;
    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's iteration order, appending
     * keys and values as given with no URL encoding. For example, {api_key=abc} gives
     * "api_key=abc", and an empty map gives "".
     */
    public static String buildQueryString(HashMap hashMap) {
        StringBuilder sb = new StringBuilder();
        Iterator it = hashMap.entrySet().iterator();
        boolean first = true;
        while (true) {
            if (!it.hasNext()) {
                return sb.toString();
            }
            Map.Entry entry = (Map.Entry) it.next();
            // The first flag keeps a separator off the front, so two entries give "a=1&b=2" rather
            // than "&a=1&b=2".
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }
            sb.append((String) entry.getKey());
            sb.append("=");
            sb.append((String) entry.getValue());
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Every branch expects String params with the URL at index 0; mode 1 also reads the user
        // id and point cost at indexes 1 and 2.
        switch (this.mode) {
            case 0:
                String[] strArr = (String[]) objArr;
                StringBuilder sb = new StringBuilder();
                try {
                    // setDoOutput(true) together with POST is what lets the form body be written
                    // to the connection before the response is read.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(strArr[0]).openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    Log.d("FetchDataTask", "Connection initiated");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    // The writer is flushed and closed before getInputStream, since reading the
                    // response completes sending the request.
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    bufferedWriter.write("dummy=data");
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                    Log.d("FetchDataTask", "POST Parameters: dummy=data");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    // readLine drops line breaks, so a reply sent over several lines such as
                    // "[\"a\",\n\"b\"]" is joined into one string; JSON parsing does not depend on
                    // those breaks.
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    bufferedReader.close();
                    Log.d("FetchDataTask", "Response: " + sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("FetchDataTask", "Error: " + e.getMessage());
                }
                return sb.toString();
            case 1:
                String[] strArr2 = (String[]) objArr;
                StringBuilder sb2 = new StringBuilder();
                try {
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) new URL(strArr2[0]).openConnection();
                    httpURLConnection2.setRequestMethod("POST");
                    httpURLConnection2.setDoOutput(true);
                    // The two values are concatenated as raw form fields; for example, params
                    // {url, "12", "50"} send "userId=12&requiredPoints=50".
                    String str = "userId=" + strArr2[1] + "&requiredPoints=" + strArr2[2];
                    OutputStream outputStream2 = httpURLConnection2.getOutputStream();
                    // getBytes() with no charset uses the platform default, unlike mode 0, which
                    // writes through a UTF-8 writer.
                    outputStream2.write(str.getBytes());
                    outputStream2.flush();
                    outputStream2.close();
                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(httpURLConnection2.getInputStream()));
                    while (true) {
                        String readLine2 = bufferedReader2.readLine();
                        if (readLine2 == null) {
                            break;
                        }
                        sb2.append(readLine2);
                    }
                    bufferedReader2.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return sb2.toString();
            case 2:
                String[] strArr3 = (String[]) objArr;
                StringBuilder sb3 = new StringBuilder();
                try {
                    HttpURLConnection httpURLConnection3 = (HttpURLConnection) new URL(strArr3[0]).openConnection();
                    httpURLConnection3.setRequestMethod("POST");
                    httpURLConnection3.setDoOutput(true);
                    // The chapter title is URL-encoded as UTF-8, so spaces become + and non-ASCII
                    // letters become %XX byte sequences.
                    String str2 = "tableName=" + URLEncoder.encode(String.valueOf(Chapter.title), "UTF-8");
                    OutputStream outputStream3 = httpURLConnection3.getOutputStream();
                    outputStream3.write(str2.getBytes());
                    outputStream3.flush();
                    outputStream3.close();
                    BufferedReader bufferedReader3 = new BufferedReader(new InputStreamReader(httpURLConnection3.getInputStream()));
                    while (true) {
                        String readLine3 = bufferedReader3.readLine();
                        if (readLine3 == null) {
                            break;
                        }
                        sb3.append(readLine3);
                    }
                    bufferedReader3.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return sb3.toString();
            case 3:
                String[] strArr4 = (String[]) objArr;
                StringBuilder sb4 = new StringBuilder();
                try {
                    HttpURLConnection httpURLConnection4 = (HttpURLConnection) new URL(strArr4[0]).openConnection();
                    httpURLConnection4.setRequestMethod("POST");
                    httpURLConnection4.setDoOutput(true);
                    // Unlike modes 2, 4 and 5, this passes the title straight to encode; if
                    // DepartMent.title is null, encode throws, the catch below runs, and the
                    // result is an empty string.
                    String str3 = "tableName=" + URLEncoder.encode(DepartMent.title, "UTF-8");
                    OutputStream outputStream4 = httpURLConnection4.getOutputStream();
                    outputStream4.write(str3.getBytes());
                    outputStream4.flush();
                    outputStream4.close();
                    BufferedReader bufferedReader4 = new BufferedReader(new InputStreamReader(httpURLConnection4.getInputStream()));
                    while (true) {
                        String readLine4 = bufferedReader4.readLine();
                        if (readLine4 == null) {
                            break;
                        }
                        sb4.append(readLine4);
                    }
                    bufferedReader4.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return sb4.toString();
            case 4:
                String[] strArr5 = (String[]) objArr;
                StringBuilder sb5 = new StringBuilder();
                try {
                    HttpURLConnection httpURLConnection5 = (HttpURLConnection) new URL(strArr5[0]).openConnection();
                    httpURLConnection5.setRequestMethod("POST");
                    httpURLConnection5.setDoOutput(true);
                    String str4 = "tableName=" + URLEncoder.encode(String.valueOf(Subject_Catagory.title), "UTF-8");
                    OutputStream outputStream5 = httpURLConnection5.getOutputStream();
                    outputStream5.write(str4.getBytes());
                    outputStream5.flush();
                    outputStream5.close();
                    BufferedReader bufferedReader5 = new BufferedReader(new InputStreamReader(httpURLConnection5.getInputStream()));
                    while (true) {
                        String readLine5 = bufferedReader5.readLine();
                        if (readLine5 == null) {
                            break;
                        }
                        sb5.append(readLine5);
                    }
                    bufferedReader5.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return sb5.toString();
            case 5:
                String[] strArr6 = (String[]) objArr;
                StringBuilder sb6 = new StringBuilder();
                try {
                    HttpURLConnection httpURLConnection6 = (HttpURLConnection) new URL(strArr6[0]).openConnection();
                    httpURLConnection6.setRequestMethod("POST");
                    httpURLConnection6.setDoOutput(true);
                    String str5 = "tableName=" + URLEncoder.encode(String.valueOf(Year_Activity.title), "UTF-8");
                    OutputStream outputStream6 = httpURLConnection6.getOutputStream();
                    outputStream6.write(str5.getBytes());
                    outputStream6.flush();
                    outputStream6.close();
                    BufferedReader bufferedReader6 = new BufferedReader(new InputStreamReader(httpURLConnection6.getInputStream()));
                    while (true) {
                        String readLine6 = bufferedReader6.readLine();
                        if (readLine6 == null) {
                            break;
                        }
                        sb6.append(readLine6);
                    }
                    bufferedReader6.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return sb6.toString();
            default:
                String[] strArr7 = (String[]) objArr;
                StringBuilder sb7 = new StringBuilder();
                try {
                    HttpURLConnection httpURLConnection7 = (HttpURLConnection) new URL(strArr7[0]).openConnection();
                    httpURLConnection7.setRequestMethod("POST");
                    httpURLConnection7.setDoOutput(true);
                    HashMap hashMap = new HashMap();
                    // The single api_key pair goes through buildQueryString, so the body sent is
                    // "api_key=" followed by that value.
                    hashMap.put("api_key", "YOUR_API_KEY");
                    OutputStream outputStream7 = httpURLConnection7.getOutputStream();
                    BufferedWriter bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(outputStream7, "UTF-8"));
                    bufferedWriter2.write(buildQueryString(hashMap));
                    bufferedWriter2.flush();
                    bufferedWriter2.close();
                    outputStream7.close();
                    BufferedReader bufferedReader7 = new BufferedReader(new InputStreamReader(httpURLConnection7.getInputStream()));
                    while (true) {
                        String readLine7 = bufferedReader7.readLine();
                        if (readLine7 == null) {
                            break;
                        }
                        sb7.append(readLine7);
                    }
                    bufferedReader7.close();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                return sb7.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the UI thread after doInBackground, so the adapters can be told about new rows
        // directly.
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                try {
                    // The response must be a top-level JSON array; an empty string from a failed
                    // request throws JSONException here, and nothing is added.
                    JSONArray jSONArray = new JSONArray(str);
                    // Each array element is read as a string, and rows are appended to any that
                    // the list already holds.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        ((MainActivity) activity).items.add(jSONArray.getString(i));
                    }
                    ((MainActivity) activity).itemAdapter.notifyDataSetChanged();
                    // notifyDataSetChanged runs once after the loop, so the list redraws a single
                    // time for the whole batch.
                    Log.d("FetchDataTask", "Data updated in adapter");
                    return;
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                    Log.e("FetchDataTask", "JSON Parsing Error: " + e.getMessage());
                    return;
                }
            case 1:
                String str2 = (String) obj;
                OnlinePurches onlinePurches = (OnlinePurches) activity;
                try {
                    JSONObject jSONObject = new JSONObject(str2);
                    // The reply must be an object with a status field; only the exact string
                    // "success" proceeds to the purchase, and the message field is read but not
                    // used.
                    String string = jSONObject.getString("status");
                    jSONObject.getString("message");
                    if ("success".equals(string)) {
                        // The user id comes from the stored User_ID preference and must parse as
                        // an int.
                        int userId = Integer.parseInt(onlinePurches.sharedPreferences.getString("User_ID", ""));
                        // Queues the purchase through the shared request queue using the course id
                        // and point cost held in OnlinePurches' static fields;
                        // PurchaseResponseHandler in mode 1 receives success and in mode 2
                        // receives errors.
                        RequestQueueProvider.getInstance(onlinePurches).addToRequestQueue(new PurchaseBookRequest(new PurchaseResponseHandler(onlinePurches, 1), new PurchaseResponseHandler(onlinePurches, 2), userId, OnlinePurches.courseId, OnlinePurches.pointCost));
                    } else {
                        // Any status other than success shows this warning dialog, with a single
                        // button handled by CancelClickListener in mode 9.
                        new AlertDialog.Builder(onlinePurches).setTitle("\u09a6\u09c1\u0983\u0996\u09bf\u09a4 \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u09a8\u09c7\u0987 \u0964").setMessage("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u0995\u09bf\u09a8\u09c1\u09a8 \u0964").setIcon(R.drawable.warning).setNegativeButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7 ", new CancelClickListener(9)).show();
                    }
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(onlinePurches, "Error: " + e2.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                String str3 = (String) obj;
                try {
                    JSONArray jSONArray2 = new JSONArray(str3);
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        // Each element must be an object with Chapter, Book_ID and Point; a
                        // missing key throws, and the catch stops the loop, leaving earlier rows
                        // added but the adapter not notified.
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                        String string2 = jSONObject2.getString("Chapter");
                        String string3 = jSONObject2.getString("Book_ID");
                        String string4 = jSONObject2.getString("Point");
                        ((Chapter) activity).items.add(string2);
                        ((Chapter) activity).cache.put(string2, new String[]{string2, string3, string4});
                    }
                    ((Chapter) activity).adapter.notifyDataSetChanged();
                    return;
                } catch (
                        JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                String str4 = (String) obj;
                try {
                    JSONArray jSONArray3 = new JSONArray(str4);
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        JSONObject jSONObject3 = jSONArray3.getJSONObject(i3);
                        // Department is the label shown in the list, while Department2 is kept
                        // only in the cache entry under that label.
                        String string5 = jSONObject3.getString("Department");
                        String string6 = jSONObject3.getString("Department2");
                        ((DepartMent) activity).items.add(string5);
                        ((DepartMent) activity).cache.put(string5, new String[]{string5, string6});
                    }
                    ((DepartMent) activity).adapter.notifyDataSetChanged();
                    return;
                } catch (
                        JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
            case 4:
                String str5 = (String) obj;
                try {
                    JSONArray jSONArray4 = new JSONArray(str5);
                    for (int i4 = 0; i4 < jSONArray4.length(); i4++) {
                        JSONObject jSONObject4 = jSONArray4.getJSONObject(i4);
                        // Subject_Category is shown, and Subject_Category2 is stored beside it in
                        // the cache under the same label.
                        String string7 = jSONObject4.getString("Subject_Category");
                        String string8 = jSONObject4.getString("Subject_Category2");
                        ((Subject_Catagory) activity).items.add(string7);
                        ((Subject_Catagory) activity).cache.put(string7, new String[]{string7, string8});
                    }
                    ((Subject_Catagory) activity).adapter.notifyDataSetChanged();
                    return;
                } catch (
                        JSONException e5) {
                    e5.printStackTrace();
                    return;
                }
            case 5:
                String str6 = (String) obj;
                try {
                    JSONArray jSONArray5 = new JSONArray(str6);
                    for (int i5 = 0; i5 < jSONArray5.length(); i5++) {
                        JSONObject jSONObject5 = jSONArray5.getJSONObject(i5);
                        // The year is the visible label; Table_Name is kept in the cache entry so
                        // the selected year can be resolved to its table.
                        String string9 = jSONObject5.getString("Year");
                        String string10 = jSONObject5.getString("Table_Name");
                        ((Year_Activity) activity).items.add(string9);
                        ((Year_Activity) activity).cache.put(string9, new String[]{string9, string10});
                    }
                    ((Year_Activity) activity).adapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e6) {
                    e6.printStackTrace();
                    return;
                }
            default:
                String str7 = (String) obj;
                try {
                    JSONArray jSONArray6 = new JSONArray(str7);
                    for (int i6 = 0; i6 < jSONArray6.length(); i6++) {
                        JSONObject jSONObject6 = jSONArray6.getJSONObject(i6);
                        String string11 = jSONObject6.getString("How_Much_point");
                        String string12 = jSONObject6.getString("How_Much_Price");
                        // Each plan row becomes a PurchaseItem holding the point count and price
                        // exactly as the strings the server sent.
                        PurchaseItem planItem = new PurchaseItem();
                        planItem.totalPoint = string11;
                        planItem.buyingPrice = string12;
                        ((Plan_view) activity).items.add(planItem);
                    }
                    ((Plan_view) activity).adapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e7) {
                    e7.printStackTrace();
                    return;
                }
        }
    }
}
