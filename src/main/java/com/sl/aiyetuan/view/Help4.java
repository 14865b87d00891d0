/*
 * A RelativeLayout that inflates help4 into itself on construction, so XML can use it by its class
 * name.
 */
package com.sl.aiyetuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sl.aiyetuan.R;

public class Help4 extends RelativeLayout {
	public Help4(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.help4, this);
	}
}
