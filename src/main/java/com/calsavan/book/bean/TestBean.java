/*
 * An empty class with no fields or methods.
 */
package com.calsavan.book.bean;

public class TestBean {
}
