/*
 * Plain record of one category with its name, icon and parentId link; isBo starts false.
 */
package com.business.sjds.entity.home;

public class CategoryItem {
    public String categoryId;
    public String categoryName;
    public String categoryIcon;
    public String parentId;
    public String alpha;
    public boolean isBo = false;
}
