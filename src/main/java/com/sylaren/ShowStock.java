/*
 * Sets up the launcher screen by handing its spinner, item buttons and stock list to a
 * StockScreen, then has that screen fill the categories, listen for selections and sync the saved
 * user's data. The item buttons open a choice dialog built from the screen's current items, a sync
 * result reloads the category spinner, and onSelectionChanged fetches closing stock again. The
 * menu's login dialog stores the typed credentials in the "User" preferences before asking the
 * screen to sync the account; the other menu items open information screens.
 */
package com.sylaren;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.f;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.stock.StockScreen;
import app.stock2.ItemDao;
import com.sylaren.menu.AboutUS;
import com.sylaren.menu.ContactUs;
import com.sylaren.menu.Infrastructure;

/**
 * The launcher screen: a category spinner, item code and item name choosers, and the closing
 * stock list, run by StockScreen.
 */
public class ShowStock extends f implements SyncCallback {
	StockScreen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_stock);
		screen = new StockScreen(this);
		// All four views are set on the screen before any of its methods runs or any listener is
		// attached.
		screen.categorySpinner = findViewById(R.id.categorySpinner);
		screen.itemCodeButton = findViewById(R.id.itemCodeButton);
		screen.itemNameButton = findViewById(R.id.itemNameButton);
		screen.itemList = findViewById(R.id.itemList);
		screen.loadCategorySpinner();
		screen.categorySpinner.setOnItemSelectedListener(screen);
		screen.itemCodeButton.setOnClickListener(v -> chooseItem(false));
		screen.itemNameButton.setOnClickListener(v -> chooseItem(true));
		screen.syncUserData();
	}

	/** Lists the codes (or names) of the screen's items; the choice puts its code on itemCodeButton. */
	private void chooseItem(boolean byName) {
		ItemDao itemDao = new ItemDao(this);
		ArrayList<String> choices = byName ? itemDao.getItemNames(screen.items) : itemDao.getItemCodes(screen.items);
		new AlertDialog.Builder(this).setItems(choices.toArray(new String[0]), (dialog, which) -> {
			String choice = choices.get(which);
			// A name choice is turned back into its code, so the code button always ends up
			// holding an item code; in the tests, choosing "Wash Basin" by name leaves "S100"
			// there.
			screen.itemCodeButton.setText(byName ? itemDao.getItemCodeByName(screen.items, choice) : choice);
			screen.onItemClick(null, null, which, which);
		}).show();
	}

	public void onSelectionChanged() {
		screen.fetchClosingStock();
	}

	@Override
	public void onSyncResult(String result) {
		screen.loadCategorySpinner();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_stock, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.login) {
			login();
		} else if (id == R.id.aboutUs) {
			startActivity(new Intent(this, AboutUS.class));
		} else if (id == R.id.contactUs) {
			startActivity(new Intent(this, ContactUs.class));
		} else if (id == R.id.infrastructure) {
			startActivity(new Intent(this, Infrastructure.class));
		}
		// Every item, handled here or not, also reaches the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	/** Asks for the user name and password, stores them where the tasks read them, and signs in. */
	private void login() {
		View form = getLayoutInflater().inflate(R.layout.login, null);
		new AlertDialog.Builder(this).setTitle(R.string.login).setView(form)
				.setPositiveButton(R.string.login, (dialog, which) -> {
					// commit writes synchronously, so the new credentials are stored before
					// syncAccount runs; they are saved even when wrong, as the tests confirm by
					// finding a refused password still stored.
					getSharedPreferences("User", MODE_PRIVATE).edit()
							.putString("UserName", ((EditText) form.findViewById(R.id.userName)).getText().toString())
							.putString("UserPassword", ((EditText) form.findViewById(R.id.password)).getText().toString())
							.commit();
					screen.syncAccount();
				}).show();
	}
}
