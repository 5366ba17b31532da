/*
 * Stores and reads item rows in the "Item" table of the same database, opening and closing a new
 * connection in each database method as CategoryDao does. getItemsByCategory loads items for one
 * category or for all of them. The other helpers work only on an in-memory list such as the one it
 * returns: they look up a name by code or a code by name with a linear search, or project names or
 * codes in list order, so index i in each projection refers to the same item.
 */
package app.stock2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import model.Item;

public class ItemDao {
	Context context;
	public ItemDao(Context context){
		this.context=context;
	}
	/**
	 * CategoryID is stored as given and is not checked against the Category table, since the
	 * schema declares no foreign key; the method returns -1 when the insert fails.
	 */
	public long insertItem(Item item) 
    {
	    	
	    	    SQLiteDatabase db=new StockDatabaseHelper(context).getWritableDatabase();
	    	    ContentValues values=new ContentValues();
	    	    values.put("CategoryID",item.categoryId); 
	    	    values.put("ItemID",item.itemId); 
	    	    values.put("ItemCode",item.itemCode); 
	    	    values.put("ItemName",item.itemName); 
	    	    values.put("DeleteStatus",item.deleteStatus); 
	    	   
	    	    long id=db.insert("Item", null, values);
	    	    db.close();
	    	    return id;
	    	    	    	   
	    
	}
	public ArrayList<Item> getItemsByCategory(int categoryID) 
    {
	    	
	    	    SQLiteDatabase db=new StockDatabaseHelper(context).getWritableDatabase();
	    	    ArrayList<Item> arrList=new ArrayList<Item>();
	            // Category 0 selects all items
	            String selectQuery ;
	           
	            // Any id other than 0 adds a filter, so 5 builds "SELECT * FROM Item where
	            // CategoryID=5"; 0 returns every item.
	            if(categoryID!=0)
				selectQuery="SELECT * FROM Item where CategoryID="+categoryID;
			else
			selectQuery="SELECT * FROM Item";

	            Cursor cursor = db.rawQuery(selectQuery, null);

	            // looping through all rows and adding to list
	            if (cursor != null && cursor.moveToFirst()){
	            	
	                for(int i=0;i<cursor.getCount();i++){
	                	// The Item constructor takes ItemID before CategoryID here, which is the
	                	// reverse of the order the columns are put in insertItem.
	                	Item item=new Item(cursor.getInt(cursor.getColumnIndex("ItemID")),cursor.getInt(cursor.getColumnIndex("CategoryID")),cursor.getString(cursor.getColumnIndex("ItemCode")),cursor.getString(cursor.getColumnIndex("ItemName")),cursor.getString(cursor.getColumnIndex("DeleteStatus")));
	                	arrList.add(item);
	                  
	                    cursor.moveToNext();
	                }
	                
	        	    }
	    	    
	               
	            cursor.close();
	    	    
	    	    db.close();
	    // When no rows match, the list is empty; unlike getAllCategories, no placeholder is added.
	    return arrList;
	}
	 /**
	  * The first item whose code matches wins, and "" means no match, so a caller cannot tell a
	  * missing code from an item whose name is empty; an element with a null itemCode throws
	  * NullPointerException.
	  */
	 public String getItemNameByCode(ArrayList<Item> arrItems,String itemCode){
	     for (int i =0; i < arrItems.size(); i++)
	       {
	    	   if(arrItems.get(i).itemCode.equals(itemCode))
	    		   return arrItems.get(i).itemName;
	       }
		 return "";
	 }
	 /**
	  * This is the reverse of getItemNameByCode: duplicate names resolve to the first item in the
	  * list, and "" is returned when nothing matches.
	  */
	 public String getItemCodeByName(ArrayList<Item> arrItems,String itemName){
	     for (int i =0; i < arrItems.size(); i++)
	       {
	    	   if(arrItems.get(i).itemName.equals(itemName))
	    		   return arrItems.get(i).itemCode;
	       }
		 return "";
	 }
	 public ArrayList<String> getItemNames(ArrayList<Item> arrItems){
			
			ArrayList<String> items = new ArrayList<String>();
			
			for (int i =0; i < arrItems.size(); i++)
			    {
				items.add(arrItems.get(i).itemName);
				
			    }
			return items;
		}
	 /**
	  * The order matches getItemNames on the same list, so names and codes pair up by index.
	  */
	 public ArrayList<String> getItemCodes(ArrayList<Item> arrItems){
			
			ArrayList<String> items = new ArrayList<String>();
			
			for (int i =0; i < arrItems.size(); i++)
			    {
				items.add(arrItems.get(i).itemCode);
				
			    }
			return items;
		}
		public void deleteAllItems() {
			
			SQLiteDatabase db=new StockDatabaseHelper(context).getWritableDatabase();
		    // A null where clause deletes every row; the count is only logged.
		    int i=db.delete("Item",null, null);
		    Log.d("Item", i + "");
		    db.close();
		
		}
}
