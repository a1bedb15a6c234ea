/*
 * Declares an empty public class with no fields or methods.
 */
package com.calsavan.reader.utils;

public class StorageUtil {
}
