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

/**
 * Screen that shows fixed text under a blue action bar titled "About BPC", set in Roboto-Light
 * from assets.
 */
public class AboutUS extends f {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The two calls above and this one all go to the same object from getSupportActionBar(); keep a
		// null result in mind, since each call would then fail.
		a_2 actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 153, 204)));
		Spanned title = Html
				.fromHtml("<font color=\"white\">About BPC</font>");
		actionBar.setTitle(title);
		 TextView tv=findViewById(R.id.textView1);
		 // The font file must exist in assets, or createFromAsset throws and the screen never
		 // opens.
		 Typeface myfont=Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
		 tv.setTypeface(myfont);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    // handle arrow click here
	    if (item.getItemId() == android.R.id.home) {
	        onBackPressed(); // close this activity and return to previous activity (if there is any)
	    }

	    return super.onOptionsItemSelected(item);
	}


}
