/*
 * Plain holder for one item: its id, its category's id, its code, its name and a delete status
 * kept as text.
 */
package model;

public class Item {
    public int itemId;
    public int categoryId;
    public String itemCode;
    public String itemName;
    public String deleteStatus;

    public Item(int itemId, int categoryId, String itemCode, String itemName, String deleteStatus) {
        this.itemId = itemId;
        this.categoryId = categoryId;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.deleteStatus = deleteStatus;
    }
}
