/* Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, 1.x not served
 * by Maven Central): what a load-more listener gets back. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishLoadMore(int delayed);
}
