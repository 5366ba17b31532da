/*
 * Stores server data on the device: the user name, password and ID go into the private "User"
 * shared preferences that the request tasks read, and categories and items replace the rows held
 * by their DAOs. The login and sync tasks call saveUser, then saveCategories, then saveItems on
 * the same response.
 */
package app.stock;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.stock2.CategoryDao;
import app.stock2.ItemDao;
import model.Category;
import model.Item;

public class DataSaver {
    Context context;

    public DataSaver(Context context) {
        this.context = context;
    }

    public void saveCategories(JSONArray jsonArray) {
        try {
            // Stored categories are cleared first, even for an empty array, so afterwards only
            // this response's categories remain.
            if (jsonArray.length() >= 0) {
                new CategoryDao(context).deleteAllCategories();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                // A missing or mistyped field stops the loop silently, and the categories inserted
                // so far are kept.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Category category = new Category(jsonObject.getInt("CategoryID"), jsonObject.getString("CategoryName"), jsonObject.getString("DeleteStatus"));
                new CategoryDao(context).insertCategory(category);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Unlike the other two methods, this one throws a missing field to the caller; nothing is
     * written in that case, because commit runs last.
     */
    public void saveUser(JSONObject jsonObject) throws JSONException {
        SharedPreferences.Editor editor = context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
        editor.putString("UserName", jsonObject.getString("UserName"));
        editor.putString("UserPassword", jsonObject.getString("UserPassword"));
        editor.putInt("UserId", jsonObject.getInt("UserId"));
        editor.commit();
    }

    public void saveItems(JSONArray jsonArray) {
        try {
            if (jsonArray.length() >= 0) {
                new ItemDao(context).deleteAllItems();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Items follow the same clear-then-insert rule as categories; a bad entry ends the
                // loop, and the items inserted before it are kept.
                Item item = new Item(jsonObject.getInt("ItemID"), jsonObject.getInt("CategoryID"), jsonObject.getString("ItemCode"), jsonObject.getString("ItemName"), jsonObject.getString("DeleteStatus"));
                new ItemDao(context).insertItem(item);
            }
        } catch (Exception exception) {
        }

    }


}
