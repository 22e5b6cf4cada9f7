/*
 * Describes a request asking the server whether a user has bought a given book, sent to a fixed
 * endpoint with the two listeners passed to the base request.
 */
package app.purchase;

import app.listeners.ContextualListener;

import java.util.HashMap;
import java.util.Map;

import api.ApiRequest;

public final class CheckBookPurchaseRequest extends ApiRequest {
    public final int book_id;
    public final String user_id;

    public CheckBookPurchaseRequest(ContextualListener contextualListener, PurchaseResponseHandler purchaseResponseHandler, String str, int i) {
        super("https://courses.example/Folder/Class2/check_book_purchase.php", contextualListener, purchaseResponseHandler);
        this.user_id = str;
        this.book_id = i;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_key", "YOUR_API_KEY");
        hashMap.put("user_id", this.user_id);
        // Parameters must be strings, so book 7 is sent as "7"; user_id is already text and goes
        // unchanged.
        hashMap.put("book_id", String.valueOf(this.book_id));
        return hashMap;
    }
}
