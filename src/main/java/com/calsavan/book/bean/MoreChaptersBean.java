/*
 * Adds no members; it only inherits the selection flag from BaseBean.
 */
package com.calsavan.book.bean;

public class MoreChaptersBean extends BaseBean {
}
