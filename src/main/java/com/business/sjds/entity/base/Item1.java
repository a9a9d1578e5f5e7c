/*
 * A title and a content string, held as two plain public fields.
 */
package com.business.sjds.entity.base;

public class Item1 {
    public String title;
    public String content;
}
