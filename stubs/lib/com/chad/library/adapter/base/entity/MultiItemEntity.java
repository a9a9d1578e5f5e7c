// Stand-in for BaseRecyclerViewAdapterHelper (not served by Maven Central): only what this app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type list which view type it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
