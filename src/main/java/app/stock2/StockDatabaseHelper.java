/*
 * Creates the "stock" database at version 1 with a Category table and an Item table, where Item's
 * CategoryID is a plain integer column with no foreign key.
 */
package app.stock2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StockDatabaseHelper extends SQLiteOpenHelper {
	String categoryTableSql="create table Category(CategoryID integer primary key,CategoryName text,DeleteStatus text)";
	
	
	String itemTableSql="create table Item(ItemID integer primary key,CategoryID integer,ItemCode text,ItemName text,DeleteStatus text)";
	
	public StockDatabaseHelper(Context context) {
		super(context, "stock", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	
		// SQLiteOpenHelper calls onCreate only when the database file does not exist yet.
		db.execSQL(categoryTableSql);
		db.execSQL(itemTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
	
}
