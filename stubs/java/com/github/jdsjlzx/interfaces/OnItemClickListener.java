// Stand-in for LRecyclerView's (jdsjlzx) OnItemClickListener: a tap on a row of the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position 是内层 Adapter 中的位置（不含刷新头） */
    void onItemClick(View view, int position);
}
