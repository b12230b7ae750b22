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

	TestAdapter mDbHelper = new TestAdapter(this);
	mDbHelper.createDatabase();
	mDbHelper.open();
	int count = mDbHelper.getReason().size();
	mDbHelper.close();

	final ViewPager pager = (ViewPager) findViewById(R.id.pager);
	final ViewPagerAdapter adapter = new ViewPagerAdapter(this, count);
	pager.setAdapter(adapter);

	findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MyApplication app = (MyApplication) getApplication();
			app.setsSelectedContent(adapter.GetSelectedContent(pager.getCurrentItem()));
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, app.getsSelectedContent());
			startActivity(Intent.createChooser(send, getString(R.string.share)));
		}
	});
    }
}
