/*
 * Stores and reads category rows in the local "stock" SQLite database through StockDatabaseHelper.
 * Each database method builds a fresh helper, opens a writable database and closes it before
 * returning, so only the Context from the constructor is kept between calls. getAllCategories
 * returns a list that starts with a placeholder entry, and getCategoryNames maps such a list to
 * names in the same order, so positions line up between the two lists.
 */
package app.stock2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import model.Category;

public class CategoryDao {
	Context context;
	public CategoryDao(Context context){
		this.context=context;
	}
	/**
	 * The category's own id becomes the primary key; SQLiteDatabase.insert returns -1 instead of
	 * throwing when the row cannot be written, for example on a CategoryID that is already stored.
	 */
	public long insertCategory(Category category) 
    {
	    	
	    	    SQLiteDatabase db=new StockDatabaseHelper(context).getWritableDatabase();
	    	    ContentValues values=new ContentValues();
	    	    values.put("CategoryID",category.categoryId); 
	    	    values.put("CategoryName",category.categoryName); 
	    	    values.put("DeleteStatus",category.deleteStatus); 
	    	   
	    	    long id=db.insert("Category", null, values);
	    	    db.close();
	    	    return id;
	    	    	    	   
	    
	}
	public ArrayList<Category> getAllCategories() 
    {
	    	
	    	    SQLiteDatabase db=new StockDatabaseHelper(context).getWritableDatabase();
	    	    ArrayList<Category> arrList=new ArrayList<Category>();
	            // Select All Query
	            String selectQuery = "SELECT * FROM Category" ;

	            Cursor cursor = db.rawQuery(selectQuery, null);
	            // The "Select" placeholder with id 0 always comes first, so with 3 stored rows the
	            // list holds 4 entries and stored row k sits at index k+1; with an empty table the
	            // list holds only this entry. getItemsByCategory treats id 0 as no filter.
	            Category category=new Category(0,"Select","False");
	            arrList.add(category);
	            // looping through all rows and adding to list
	            if (cursor != null && cursor.moveToFirst()){
	            	
	            // The loop runs getCount() times after moveToFirst, reading each row once.
	            for(int i=0;i<cursor.getCount();i++){
	            	category=new Category(cursor.getInt(cursor.getColumnIndex("CategoryID")),cursor.getString(cursor.getColumnIndex("CategoryName")),cursor.getString(cursor.getColumnIndex("DeleteStatus")));
	            	arrList.add(category);
	              
	                cursor.moveToNext();
	            }
	            
	    	    }
	  
	       
	            cursor.close();
	    	    
	    	    db.close();
	    return arrList;
	}
/**
 * Index i of the result is the name at index i of the input, including the placeholder at index 0.
 */
public ArrayList<String> getCategoryNames(ArrayList<Category> arrCategory){
	
	ArrayList<String> categoryName = new ArrayList<String>();
	
	for (int i =0; i < arrCategory.size(); i++)
	    {
		categoryName.add(arrCategory.get(i).categoryName);
	    }
	return categoryName;
}
public void deleteAllCategories() {
	SQLiteDatabase db=new StockDatabaseHelper(context).getWritableDatabase();
    // A null where clause deletes every row; the returned count is only logged.
    int i=db.delete("Category",null, null);
    Log.d("CategoryID", i + "");
    db.close();

}
}
