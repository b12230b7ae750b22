/*
 * Feeds a ViewPager with one page per question, each inflated from main_page and showing the
 * question, its answer and a counter such as 3/40. The constructor loads both lists once from
 * TestAdapter, and each page reads the same index from both. getCount returns the size given to
 * the constructor, so that size must not exceed either list's length.
 */
package com.talritro.vbnetiqs;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	int size;
	Activity act;
	View layout;
	CheckBox chkFav;
	ArrayList<String> ArrQue;
	ArrayList<String> ArrAns;
	
	TextView txt_que;
	TextView txt_ans;
	Button click;
	TestAdapter adapter;
	public String strSelectedContent;
	TextView txt_indicator;
	int currentPage;
	/**
	 * The database is created and opened before both lists are read, so building pages needs no
	 * further queries.
	 */
	public ViewPagerAdapter(MainActivity mainActivity, int size) {
		this.size = size;
		this.act = mainActivity;
		this.adapter = new TestAdapter(this.act);
		adapter.createDatabase();
		adapter.open();
		ArrQue=adapter.getQuestions();
		ArrAns=adapter.getAnswers();
		
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		LayoutInflater inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// currentPage and strSelectedContent hold the most recently instantiated page, which
		// ViewPager may build ahead of the visible one.
		currentPage=position;
		layout = inflater.inflate(R.layout.main_page, null);		
		
		txt_que = layout.findViewById(R.id.textMainContent);
		txt_que.setText(ArrQue.get(position));
		txt_ans = layout.findViewById(R.id.textNotes);
		txt_ans.setText(ArrAns.get(position));
		strSelectedContent=txt_que.getText().toString();
		
		txt_indicator = layout.findViewById(R.id.textNo);
		// Numbering is 1-based, so position 0 shows 1/N, where N is the answer count.
		txt_indicator.setText((position+1)+"/"+ArrAns.size());
		
			((ViewPager) container).addView(layout, 0);

		return layout;
	}
	/**
	 * For position 2 this gives a block with Que. No:3, then the question, then Ans: and the
	 * answer on following lines.
	 */
	public String GetSelectedContent(int position){
		String strQue=ArrQue.get(position);
		String strAns=ArrAns.get(position);
		return "\nQue. No:"+(position+1)+"\n"+strQue+"\nAns:\n"+strAns;
	}	

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager saves no adapter state.
		return null;
	}

	@Override
	public int getCount() {
		return size;
	}

}
