// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members that MyApplication calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
