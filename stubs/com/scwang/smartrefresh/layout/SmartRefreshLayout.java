// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members that MyApplication calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;
    private int[] primaryColors;

    public SmartRefreshLayout(Context context) {
        super(context);
        // Unlike the library, which adds these on attach with built-in defaults, this stub adds
        // them here and needs both creators registered.
        addView((View) sHeaderCreater.createRefreshHeader(context, this));
        addView((View) sFooterCreater.createRefreshFooter(context, this));
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = getContext().getColor(colorIds[i]);
        }
    }
}
