/*
 * Describes a request asking the server to buy a book for a user at a given point cost, sent to a
 * fixed endpoint with the two purchase handlers passed to the base request.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

import api.ApiRequest;

public final class PurchaseBookRequest extends ApiRequest {
    public final int book_id;
    public final int required_points;
    public final int user_id;

    public PurchaseBookRequest(PurchaseResponseHandler purchaseResponseHandler, PurchaseResponseHandler purchaseResponseHandler2, int i, int i2, int i3) {
        super("https://courses.example/Folder/Class2/purchase_book.php", purchaseResponseHandler, purchaseResponseHandler2);
        this.user_id = i;
        this.book_id = i2;
        this.required_points = i3;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_key", "YOUR_API_KEY");
        // All three ints are sent as decimal strings: user 12, book 5 and 40 points become "12",
        // "5" and "40".
        hashMap.put("user_id", String.valueOf(this.user_id));
        hashMap.put("book_id", String.valueOf(this.book_id));
        hashMap.put("required_points", String.valueOf(this.required_points));
        return hashMap;
    }
}
