/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.calsavan.book.net.retrofit;

public class RequestBean {
}
