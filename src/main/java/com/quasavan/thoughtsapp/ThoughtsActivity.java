/*
 * Reads thoughts.xml from the app assets into a list of Thought objects and shows one per page in
 * a ViewPager through ThoughtsAdapter. The options menu shares the current page's text through a
 * chooser, jumps to a page number entered in a dialog, opens the about screen or finishes the
 * activity. Share and go-to both rely on the adapter and pager built at the end of onCreate, and
 * go-to uses the list size as its page range.
 */
package com.quasavan.thoughtsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ThoughtsActivity extends FragmentActivity {
	
	public static final String Tag="ThoughtsApp";
    ArrayList<Thought> thArrayList;
    
    public static final int MENU_Share = 1;
	public static final int MENU_GOTO = 2;
	public static final int MENU_About = 3;
	public static final int MENU_EXIT = 4;

	private ViewPager mViewPager;
	private ThoughtsAdapter mMyFragmentPagerAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thoughts);
		
		TextView view = (TextView) findViewById(R.id.textView1);

		//Parse XML and add on to thArrayList		
		thArrayList = new ArrayList<Thought>();
		// Parsing uses the DOM API, which loads the whole file into memory before any element is
		// read.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try 
		{
			db = dbf.newDocumentBuilder();
		} 
		catch (ParserConfigurationException e1) 
		{
			Log.e (Tag, "Exception in arraylist::" + e1.toString());
			e1.printStackTrace();
		}
		
		Document doc = null;
		InputStream inputStrm = null;
		AssetManager am = getAssets();
		try 
		{
			inputStrm = am.open("thoughts.xml");
		}
		catch (IOException e1) {
			Log.e (Tag, "Exception In File Handling::" + e1.toString());
			e1.printStackTrace();
		}
		
		try {
			doc = db.parse(new InputSource(inputStrm));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // Merging adjacent text nodes lets item(0) below hold the whole content of each id and
        // text element.
        doc.getDocumentElement().normalize();
        NodeList nodeList = doc.getElementsByTagName("thought");

        // Each thought element yields its first id and its first text descendant; for
        // <thought><id>3</id><text>Be calm</text></thought> this gives id 3 and text "Be calm".
        // List order, and so page order, follows document order rather than id.
        for (int i = 0; i < nodeList.getLength(); i++) 
        {
            Element thoughtElement = (Element) nodeList.item(i);

            NodeList idList = thoughtElement.getElementsByTagName("id");
            Element idElement = (Element) idList.item(0);
            idList = idElement.getChildNodes();
            
            Thought thObj = new Thought();
            // The id text must be a plain integer, or parseInt throws NumberFormatException.
            thObj.id = Integer.parseInt(idList.item(0).getNodeValue());
            
            NodeList textList = thoughtElement.getElementsByTagName("text");
            Element textElement = (Element) textList.item(0);
            textList = textElement.getChildNodes();
            thObj.text = textList.item(0).getNodeValue();
            
            thArrayList.add(thObj);
        }
		
		mViewPager = (ViewPager) findViewById(R.id.viewepagerThoughts);
		// The adapter keeps this list and takes its count at construction, so every entry must be
		// loaded before the adapter is built.
		mMyFragmentPagerAdapter = new ThoughtsAdapter(getSupportFragmentManager(), thArrayList);			
		mViewPager.setAdapter(mMyFragmentPagerAdapter);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_Share, 0, "Share This Content");
		menu.add(0, MENU_GOTO, 0, "GoTo Page..");
		menu.add(0, MENU_About, 0, "About");
		menu.add(0, MENU_EXIT, 0, "Back");
		return true;	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// true marks the four items defined here as handled; any other item goes to the
		// superclass.
		boolean ret = true;
		
		switch (item.getItemId()) {
		case MENU_Share:
			Fragment fgmt;
			String msgToShare = null;
			int currentPageId = mViewPager.getCurrentItem();
			// getItem builds a new PageFragment for that position rather than returning the one on
			// screen; the title argument of that fragment becomes the shared text.
			fgmt = mMyFragmentPagerAdapter.getItem(currentPageId);
			msgToShare = fgmt.getArguments().get("title").toString();
			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);					
			sharingIntent.setType("text/plain");					
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Shree Swami Samarth");					
			sharingIntent.putExtra(Intent.EXTRA_TEXT, msgToShare);					
			startActivity(Intent.createChooser(sharingIntent, "Share Using"));					
			break;

		case MENU_GOTO:
			final EditText ed = new EditText(getApplicationContext());
			ed.setInputType(InputType.TYPE_CLASS_NUMBER);
			
			ed.setText("1");
			// The bounds go to InputFilterMinMax as strings: 1 and the number of thoughts.
			ed.setFilters(new InputFilter[]{new InputFilterMinMax("1", Integer.toString(thArrayList.size()))});

			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setView(ed);
			builder1.setMessage("Go To Page (Range 1 - "+ thArrayList.size() + " )");
			builder1.setCancelable(true);
			builder1.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							String pgnumber = ed.getText().toString();
							
							// An empty field falls back to page 1. Pages are 1-based for the user,
							// so entering 7 with 25 thoughts selects index 6, and false jumps
							// there without the scroll animation.
							if (pgnumber.matches(""))
								pgnumber = "1";
							int pagenum = Integer.parseInt(pgnumber);
							mViewPager.setCurrentItem(pagenum - 1, false);							
						}

					});
			builder1.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			
			AlertDialog alert11 = builder1.create();
			alert11.show();
						
			break;
		
		case MENU_About:
			Intent intentDetailAbt = new Intent(getBaseContext(), AboutActivity.class);
			startActivity(intentDetailAbt);
			break;
		case MENU_EXIT:
			finish();
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		
		return ret;

	}

}
