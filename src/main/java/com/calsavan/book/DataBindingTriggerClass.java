/*
 * Empty class; it declares no members and holds no state.
 */
package com.calsavan.book;

public class DataBindingTriggerClass {

}
