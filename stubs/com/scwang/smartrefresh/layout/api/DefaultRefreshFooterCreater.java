// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members that MyApplication calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
