// Stand-in for MultiItemEntity (com.github.CymChad:BaseRecyclerViewAdapterHelper 2.x), which no registry serves.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
