/*
 * Stand-in for the payment gateway (the mobile-banking checkout) behind the Payment screen, which
 * cannot be had here. It answers unpaid: only a test's own call to setPaid(true) lets a payment
 * through.
 */
package billing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PaymentGateway {
    private static boolean paid;
    private static int invoices;

    /** What the checkout hands back. */
    public static final class Result {
        public boolean paid;
        public String status;
        public String trxId = "";
        public String invoiceId = "";
        public String paymentMethod = "";
        public String fee = "0";
        public String chargedAmount = "0";
        public String dateTime;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Runs the checkout for amount (taka) from the given phone number. */
    public static synchronized Result pay(String amount, String phone) {
        Result result = new Result();
        result.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        result.paid = paid;
        if (!paid) {
            result.status = "Cancelled";
            return result;
        }
        invoices++;
        result.status = "Completed";
        result.invoiceId = "INV" + invoices;
        result.trxId = "TRX" + Long.toString(System.nanoTime(), 36).toUpperCase(Locale.US);
        result.paymentMethod = "stand-in";
        result.chargedAmount = amount;
        return result;
    }
}
