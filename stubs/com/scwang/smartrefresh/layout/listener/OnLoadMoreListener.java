/* Stand-in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh, 1.x not served by
 * Maven Central). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
