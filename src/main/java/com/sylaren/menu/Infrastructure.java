/*
 * Shows the infrastructure screen with the same action bar styling as the other menu screens: a
 * blue background, a white HTML title and an up arrow. One Typeface loaded from assets is applied
 * to two text views. Pressing the up arrow runs the same path as the back button.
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

public class Infrastructure extends f {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infastructure);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		a_2 actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 153, 204)));
		Spanned title = Html
				.fromHtml("<font color=\"white\">Infrastructure</font>");
		actionBar.setTitle(title);
	      // Both textView2 and textView4 must exist in the loaded layout, or the matching
	      // setTypeface call below throws on null.
	      TextView tv=findViewById(R.id.textView2);
            TextView tv2=findViewById(R.id.textView4);

		 // One Typeface instance is shared by both views, so the asset is read only once per
		 // onCreate.
		 Typeface myfont=Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
		  tv.setTypeface(myfont);
           tv2.setTypeface(myfont);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    // handle arrow click here
	    if (item.getItemId() == android.R.id.home) {
	        onBackPressed(); // close this activity and return to previous activity (if there is any)
	    }

	    // The superclass result is returned whether or not the home item was handled.
	    return super.onOptionsItemSelected(item);
	}


}
