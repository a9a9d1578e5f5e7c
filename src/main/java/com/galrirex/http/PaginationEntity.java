package com.galrirex.http;

import java.util.List;

/**
 * One page of a list: page is 1-based, pageTotal is the number of pages, ex carries the extra
 * data that some lists send beside their items.
 */
public class PaginationEntity<T, R> {
    public List<T> list;
    public int page;
    public int pageSize;
    public int pageTotal;
    /**
     * Items across all pages, not the size of this page's list.
     */
    public int total;
    public R ex;
}
