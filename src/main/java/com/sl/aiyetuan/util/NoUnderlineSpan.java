/*
 * A span that keeps UnderlineSpan's type but draws its text in the app's blue color with
 * underlining turned off.
 */
package com.sl.aiyetuan.util;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.application.AppApplication;

public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(AppApplication.getIns().getResources().getColor(R.color.blue));
        ds.setUnderlineText(false);
    }
}
