/*
 * A LinearLayout that inflates help1 into itself on construction, so XML can use it by its class
 * name.
 */
package com.sl.aiyetuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sl.aiyetuan.R;

public class Help1 extends LinearLayout {
	public Help1(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.help1, this);
	}
}
