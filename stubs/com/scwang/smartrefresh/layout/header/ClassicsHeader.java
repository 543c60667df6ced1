// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members that MyApplication calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public static String REFRESH_HEADER_LASTTIME = "yyyy-MM-dd HH:mm";
    private SpinnerStyle spinnerStyle;

    public ClassicsHeader(Context context) {
        super(context);
        // This stub's entire text is the pattern formatted once; the library header shows a title
        // plus a separate last-update line.
        setText(new SimpleDateFormat(REFRESH_HEADER_LASTTIME, Locale.getDefault()).format(new Date()));
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }
}
