/*
 * Shows one ViewPager page per stored question and shares the page in view. onCreate copies and
 * opens the database through TestAdapter only to count the questions, then closes it and passes
 * that count to ViewPagerAdapter. The Share listener asks the adapter for the current page's text,
 * stores it in MyApplication, and sends that stored text through a chooser.
 */
package com.talritro.vbnetiqs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the QuestionSet rows; Share sends the page in view as plain text.
 */
public class MainActivity extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

	TestAdapter db = new TestAdapter(this);
	db.createDatabase();
	db.open();
	int count = db.getQuestions().size();
	// The database is closed before the pager is built, so the adapter receives only the count
	// from this method.
	db.close();

	final ViewPager pager = findViewById(R.id.pager);
	final ViewPagerAdapter adapter = new ViewPagerAdapter(this, count);
	pager.setAdapter(adapter);

	findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MyApplication app = (MyApplication) getApplication();
			app.setsSelectedContent(adapter.GetSelectedContent(pager.getCurrentItem()));
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			// The text sent is read back from MyApplication, the same value stored on the line
			// above.
			send.putExtra(Intent.EXTRA_TEXT, app.getsSelectedContent());
			startActivity(Intent.createChooser(send, getString(R.string.share)));
		}
	});
    }
}
