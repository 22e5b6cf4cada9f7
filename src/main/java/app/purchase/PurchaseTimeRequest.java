/*
 * Describes a request asking the server about a user's purchase time for a book, sent to a fixed
 * endpoint with the two purchase handlers passed to the base request.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

import api.ApiRequest;

public final class PurchaseTimeRequest extends ApiRequest {
    public final int book_id;
    public final int user_id;

    public PurchaseTimeRequest(PurchaseResponseHandler purchaseResponseHandler, PurchaseResponseHandler purchaseResponseHandler2, int i, int i2) {
        super("https://courses.example/Folder/Class2/check_purchase_time.php", purchaseResponseHandler, purchaseResponseHandler2);
        this.book_id = i2;
        this.user_id = i;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_key", "YOUR_API_KEY");
        // Both ids go out as decimal strings, so user 3 and book 9 become "3" and "9".
        hashMap.put("user_id", String.valueOf(this.user_id));
        hashMap.put("book_id", String.valueOf(this.book_id));
        return hashMap;
    }
}
