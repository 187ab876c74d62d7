// Stand-in for XTabLayout (com.androidkun.xtablayout): the app uses it as a plain tab strip, so it is
// material's TabLayout; XTabLayout.Tab and XTabLayout.OnTabSelectedListener are TabLayout's own.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
