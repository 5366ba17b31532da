/*
 * Shows the contact screen and styles its action bar with a blue background, a white HTML title
 * and an up arrow. It then sets a font loaded from assets on one text view. Pressing the up arrow
 * runs the same path as the back button.
 */
package com.sylaren.menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.a.a_2;
import android.support.v7.a.f;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.TextView;

import com.sylaren.R;

public class ContactUs extends f {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		a_2 actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 153, 204)));
		Spanned title = Html
				.fromHtml("<font color=\"white\">Contact Us</font>");
		actionBar.setTitle(title);
		 // If the layout has no textView3, tv is null and setTypeface throws.
		 TextView tv=findViewById(R.id.textView3);
		 // The font is loaded from assets again on every onCreate, and createFromAsset throws if
		 // "Roboto-Light.ttf" is not in assets.
		 Typeface myfont=Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
		 tv.setTypeface(myfont);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    // handle arrow click here
	    if (item.getItemId() == android.R.id.home) {
	        onBackPressed(); // close this activity and return to previous activity (if there is any)
	    }

	    // The superclass result is returned even after the home item has been handled.
	    return super.onOptionsItemSelected(item);
	}


}
