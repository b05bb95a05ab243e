// Stand-in for LRecyclerView's (jdsjlzx) OnRefreshListener: called when the list is pulled down far enough, or refresh() is called.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
