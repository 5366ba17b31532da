/*
 * Plain holder for one closing stock line; the quantities are strings so StockAdapter can pass
 * them straight to setText.
 */
package model;

public class StockRow {
    public String itemCode;
    public String itemName;
    public String closingPcsQty;
    public String closingBoxQty;

    public StockRow(String itemCode, String itemName, String closingPcsQty, String closingBoxQty) {
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.closingPcsQty = closingPcsQty;
        this.closingBoxQty = closingBoxQty;
    }
}
