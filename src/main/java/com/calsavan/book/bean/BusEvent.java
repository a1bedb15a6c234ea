/*
 * Carries an int action with either one object or an object array, depending on the constructor
 * used. getObject casts unchecked to whatever type the caller assigns, so a wrong type surfaces as
 * ClassCastException at the caller.
 */
package com.calsavan.book.bean;

public class BusEvent {
    public int action;
    public int position;
    public Object object;
    public Object[] objectArr;

    public BusEvent(int action) {
        this.action = action;
    }

    public BusEvent(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    public BusEvent(int action, Object[] object) {
        this.action = action;
        this.objectArr = object;
    }

    public Object[] getObjectArr() {
        return objectArr;
    }

    public <T> T getObject() {
        return (T) object;
    }
}
