// Stand-in for MagicIndicator's PositionData (library not served here): where one title sits in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Fields only, unlike MagicIndicator's PositionData, which also has width(), height() and centre
 * methods.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
