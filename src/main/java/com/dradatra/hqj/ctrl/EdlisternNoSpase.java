/*
 * Strips every space from the watched EditText as the user types, rewriting the text and cursor
 * from onTextChanged.
 */
package com.dradatra.hqj.ctrl;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EdlisternNoSpase implements TextWatcher {
	
	private EditText et;
	public EdlisternNoSpase(EditText et)
	{
		this.et=et;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start,
			int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before,
			int count) {
		
		//含有空格则去掉空格后重新设置文本
		if(sequence.toString().contains(" "))
		{
			// Splitting on spaces and joining the parts removes them, so "ab c" becomes "abc"; the
			// replaced text has no spaces, so the onTextChanged that setText triggers changes
			// nothing further.
			String[] str=sequence.toString().split(" ");
			String str1="";
			for(int i=0;i<str.length;i++)
			{
				str1+=str[i];
			}
			et.setText(str1);
			et.setSelection(start);
		}
		
	}

}
