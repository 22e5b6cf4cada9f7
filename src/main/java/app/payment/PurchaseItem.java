/*
 * Plain holder for one points package: its total points and buying price, both kept as text.
 */
package app.payment;

public final class PurchaseItem {
    public String totalPoint;
    public String buyingPrice;
}
