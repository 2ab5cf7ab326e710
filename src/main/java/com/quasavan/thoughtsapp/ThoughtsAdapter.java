/*
 * Supplies one PageFragment per Thought to a ViewPager, passing its text, its position and the
 * total count.
 */
package com.quasavan.thoughtsapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ThoughtsAdapter extends FragmentPagerAdapter {

	int countOfItems;
	String m_textMessage;
	ArrayList<Thought> m_arrThoughtList;
	
	public ThoughtsAdapter(FragmentManager fm, ArrayList<Thought> arrThoughtList) {
		super(fm);
		
		this.m_arrThoughtList = arrThoughtList;
		// The count is fixed here, so later changes to the list do not change the number of pages.
		this.countOfItems = m_arrThoughtList.size();
	}

	@Override
	public int getCount() {
		
		return countOfItems;
	}
	
	@Override
	public Fragment getItem(int position) {
		
		m_textMessage = m_arrThoughtList.get(position).text;
		return PageFragment.newInstance(m_textMessage, position, m_arrThoughtList.size());
		
	}

}
