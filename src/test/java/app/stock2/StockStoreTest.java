/*
 * Exercises CategoryDao and ItemDao on Robolectric's application context: inserting, refusing a
 * repeated id, reading lists and lookups, and clearing.
 */
package app.stock2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import model.Category;
import model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void categoriesStartWithSelectAndRefuseARepeatedId() {
        CategoryDao categoryDao = new CategoryDao(context);
        categoryDao.insertCategory(new Category(1, "Tiles", "False"));
        // The repeated id returns -1 and the first row stays, so the names below hold Tiles and
        // not Other.
        assertEquals(-1, categoryDao.insertCategory(new Category(1, "Other", "False")));
        ArrayList categories = categoryDao.getAllCategories();
        // Position 0 is a "Select" entry with id 0 that is never inserted here, and
        // deleteAllCategories leaves it, which is why one entry remains at the end.
        assertEquals(0, ((Category) categories.get(0)).categoryId);
        assertEquals(Arrays.asList("Select", "Tiles"), categoryDao.getCategoryNames(categories));
        categoryDao.deleteAllCategories();
        assertEquals(1, categoryDao.getAllCategories().size());
    }

    @Test
    public void categoryZeroListsEveryItemAndLookUpsGoBothWays() {
        ItemDao itemDao = new ItemDao(context);
        itemDao.insertItem(new Item(1, 1, "T100", "Floor Tile", "False"));
        itemDao.insertItem(new Item(2, 2, "S100", "Wash Basin", "False"));
        assertEquals(-1, itemDao.insertItem(new Item(2, 1, "T200", "Wall Tile", "False")));
        // Category 0 stands for all categories: T100 and S100 come back in insertion order, and
        // the refused T200 is absent.
        ArrayList all = itemDao.getItemsByCategory(0);
        assertEquals(Arrays.asList("T100", "S100"), itemDao.getItemCodes(all));
        assertEquals(Arrays.asList("Wash Basin"), itemDao.getItemNames(itemDao.getItemsByCategory(2)));
        assertEquals("Wash Basin", itemDao.getItemNameByCode(all, "S100"));
        assertEquals("T100", itemDao.getItemCodeByName(all, "Floor Tile"));
        // A code not in the list gives an empty string rather than null.
        assertEquals("", itemDao.getItemNameByCode(all, "T200"));
        itemDao.deleteAllItems();
        assertEquals(0, itemDao.getItemsByCategory(0).size());
    }
}
