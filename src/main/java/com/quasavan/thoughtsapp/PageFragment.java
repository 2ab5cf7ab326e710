package com.quasavan.thoughtsapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * One page of ThoughtsActivity: the thought's text, scrolling when long, and its page number out of
 * the page count.
 */
public class PageFragment extends Fragment {

	/**
	 * position counts from 0 and count is the total. Both go in the arguments so that a fragment
	 * recreated by the system still has them.
	 */
	public static PageFragment newInstance(String title, int position, int count) {
		PageFragment fragment = new PageFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putInt("position", position);
		args.putInt("count", count);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// R.java, the build's R, has no constant for this layout, so it is looked up by name.
		int layout = getResources().getIdentifier("fragment_page", "layout", getActivity().getPackageName());
		// false: the pager adds the view itself, so attaching it here would add it twice.
		View view = inflater.inflate(layout, container, false);
		Bundle args = getArguments();

		// Positions count from 0, pages from 1.
		TextView pgnum = (TextView) view.findViewById(R.id.txtpgnum);
		pgnum.setText((args.getInt("position") + 1) + " / " + args.getInt("count"));
		ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView1);
		((TextView) scrollView.getChildAt(0)).setText(args.getString("title"));
		return view;
	}
}
