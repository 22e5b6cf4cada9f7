/*
 * Request that posts one payment record as form parameters to a fixed billing endpoint, with the
 * same callback object used for success and for errors. Each value stored by the constructor maps
 * to one parameter key in getParams. Two more keys are added: a points total read from a static
 * field of the payment screen, and an API key.
 */
package app.payment;

import com.ats.onlinecourse.payment.Payment;

import java.util.HashMap;
import java.util.Map;

import api.ApiRequest;

public final class PaymentRequest extends ApiRequest {
    public final String phoneNumber;
    public final String amount;
    public final String customerName;
    public final String email;
    public final String dateTime;
    public final String status;
    public final String trxId;
    public final String paymentMethod;
    public final String invoiceId;
    public final String fee;
    public final String chargedAmount;
    public final String point;
    public final String userId;

    /**
     * Only stores the values; nothing is validated here, so a null argument ends up as a null
     * entry in the HashMap.
     */
    public PaymentRequest(PaymentCallback listener, PaymentCallback errorListener, String phoneNumber, String amount, String customerName, String email, String dateTime, String status, String trxId, String paymentMethod, String invoiceId, String fee, String chargedAmount, String point, String userId) {
        super("https://billing.example/Folder/Class2/Plan_Upgrad.php", listener, errorListener);
        this.phoneNumber = phoneNumber;
        this.amount = amount;
        this.customerName = customerName;
        this.email = email;
        this.dateTime = dateTime;
        this.status = status;
        this.trxId = trxId;
        this.paymentMethod = paymentMethod;
        this.invoiceId = invoiceId;
        this.fee = fee;
        this.chargedAmount = chargedAmount;
        this.point = point;
        this.userId = userId;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("phone_number", this.phoneNumber);
        // Keys are sent exactly as written, including their spelling and mixed case; changing a
        // key changes the parameter name the endpoint receives.
        params.put("coustomar_amount", this.amount);
        params.put("coustomar_name", this.customerName);
        params.put("coustomar_email", this.email);
        params.put("coustomar_date_time", this.dateTime);
        params.put("coustomar_status", this.status);
        params.put("coustomar_trx_id", this.trxId);
        params.put("coustomar_payment_methode", this.paymentMethod);
        params.put("coustomar_Invoice_id", this.invoiceId);
        params.put("coustomar_Fee", this.fee);
        params.put("coustomar_Charged_Amount", this.chargedAmount);
        params.put("Point", this.point);
        params.put("Total_p", Payment.totalPoints);
        params.put("id", this.userId);
        params.put("api_key", "YOUR_API_KEY");
        return params;
    }
}
