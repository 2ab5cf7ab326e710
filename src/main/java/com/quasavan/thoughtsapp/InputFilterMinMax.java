package com.quasavan.thoughtsapp;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an edit through only when the field's whole text after it is empty or a number from min to
 * max; any other edit leaves the field as it was.
 */
public class InputFilterMinMax implements InputFilter {

	private int min, max;

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The whole text the field would hold after the edit, e.g. dest "1" with "2" typed at the
		// end gives "12".
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (result.length() == 0)
			return null;
		try {
			int value = Integer.parseInt(result);
			if (value >= min && value <= max)
				return null;
		} catch (NumberFormatException e) {
			// not a number: refused below
		}
		// Giving back the span being replaced undoes the edit; null accepts it.
		return dest.subSequence(dstart, dend);
	}
}
