/*
 * Orders ContactsEntity objects by their initials, using a Collator for the China locale, so
 * initials strings sort in that locale's order.
 */
package com.sl.aiyetuan.util;

import com.sl.aiyetuan.entity.ContactsEntity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ChineseCharSortUtil implements Comparator<Object> {
    private String compStr;                         //比较的属性

    public ChineseCharSortUtil() {}

    public ChineseCharSortUtil(String compStr) {
        this.compStr = compStr;
    }

    @Override
    public int compare(Object o1, Object o2) {
        var myCollator = Collator.getInstance(Locale.CHINA);
        // Any other argument type throws ClassCastException.
        var m1 = (ContactsEntity) o1;
        var m2 = (ContactsEntity) o2;
        return myCollator.compare(m1.getInitials(), m2.getInitials());                            //排序公式
    }
}
