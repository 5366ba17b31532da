/*
 * Holds the stock screen's widgets and the category and item lists behind them, and starts the
 * three network tasks, which read its fields. The spinner's positions line up with the categories
 * list filled by loadCategorySpinner. loadItems uses that position to reload the items for the
 * chosen category. The selection callbacks notify the hosting context, which must implement
 * ShowStock.
 */
package app.stock;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.sylaren.ShowStock;

import app.stock2.CategoryDao;
import app.stock2.ItemDao;
import model.Category;
import model.Item;

import java.util.ArrayList;

public class StockScreen implements AdapterView.OnItemClickListener,AdapterView.OnItemSelectedListener {
    public Spinner categorySpinner;
    public Button itemCodeButton;
    public Button itemNameButton;
    public ListView itemList;
    /**
     * Starts empty and then holds whatever the DAO returned; the spinner's positions index this
     * list.
     */
    public ArrayList<Category> categories=new ArrayList<Category>();
    public ArrayList<Item> items;
    Context context;

    public StockScreen(Context context) {
        this.context=context;
    }

    public void loadCategorySpinner() {
        CategoryDao categoryDao = new CategoryDao(context);
        categories = categoryDao.getAllCategories();
        // If the DAO returns null, the spinner keeps its previous adapter.
        if (categories != null) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, categoryDao.getCategoryNames(categories));
            categorySpinner.setAdapter(spinnerArrayAdapter);
        }
    }

    public void loadItems(int position) {
        // The position must be a valid index into categories.
        items = new ItemDao(context).getItemsByCategory(categories.get(position).categoryId);
    }

    public void fetchClosingStock() {
        new ClosingStockTask(this).execute();
    }

    public void syncAccount() {
        new LoginTask(this).execute();
    }
    public void syncUserData() {
        new SyncTask(this).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ItemDao itemDao = new ItemDao(context);
        // The name lookup uses the items list from before the reload below, and any reload failure
        // is ignored.
        itemNameButton.setText(itemDao.getItemNameByCode(items,itemCodeButton.getText().toString()));
        try
        {
            loadItems(categorySpinner.getSelectedItemPosition());
        }catch(Exception e){}
        ((ShowStock) context).onSelectionChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Here the items are reloaded first, so the name lookup sees the newly selected category.
        loadItems(categorySpinner.getSelectedItemPosition());
        itemNameButton.setText(new ItemDao(context).getItemNameByCode(items,itemCodeButton.getText().toString()));
        ((ShowStock)context).onSelectionChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        ((ShowStock)context).onSelectionChanged();
        loadItems(categorySpinner.getSelectedItemPosition());
    }
}
