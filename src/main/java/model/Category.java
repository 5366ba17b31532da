/*
 * Plain holder for one category: a numeric id, a name and a delete status kept as text.
 */
package model;

public class Category {
    public int categoryId;
    public String categoryName;
    public String deleteStatus;

    public Category(int categoryId, String categoryName, String deleteStatus) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.deleteStatus = deleteStatus;
    }
}
