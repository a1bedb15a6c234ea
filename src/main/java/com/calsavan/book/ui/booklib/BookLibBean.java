/*
 * Book record that Gson fills by field name from each item in the book list's content array; the
 * shown adapter reads only id, name, introduce and iconUrlMedium.
 */
package com.calsavan.book.ui.booklib;

public class BookLibBean {

    public String id;
    public String name;
    public int icon;
    public String iconUrlSmall;
    public String iconUrlMedium;
    public String iconUrlLarge;
    public String introduce;
    public int words;
    public boolean open;
    /**
     * Boxed, so it stays null when the key is missing from the data.
     */
    public Boolean free;
    public String authorid;
    public String authorname;
    public String lastchapterid;
    public String lastchaptername;
    public String lastchaptertime;
    public Object group;
    public String tags;
    public int sort;
    public String sortName;
    public int status;
    public boolean finished;
    public String finishtime;
    public Object adChannel;
    public boolean openBook;
    public String language;
    public String hisChapterId;
}
