/*
 * Mixed-case string constants meant as action type values for log events.
 */
package com.calsavan.log;

public class ActionType {
    public final static String URL = "URL";
    public final static String DETAIL = "detail";
    public final static String READ = "read";
    public final static String NONE = "NONE";
}
