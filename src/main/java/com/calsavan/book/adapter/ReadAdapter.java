/*
 * Shows a book's chapters in a list, one chapter per item. bindData sets each chapter's text at
 * the current ReadConfig font size and writes a zero-padded index. It then replaces the plain text
 * with a spannable copy whose paragraphs get a first-line indent from setParagraphIndent.
 */
package com.calsavan.book.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calsavan.book.R;
import com.calsavan.book.base.BaseAdapter;
import com.calsavan.book.base.BaseViewHolder;
import com.calsavan.book.bean.Chapter;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.view.read.ReadConfig;

import java.util.List;

public class ReadAdapter extends BaseAdapter<List<Chapter>> {
    private String bookName;

    public ReadAdapter(Context context, List<Chapter> results) {
        super(context, results);
    }

    @Override
    public int getItemCount() {
        return getAdapterData().size();
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public void bindData(BaseViewHolder<View> holder, int position) {
        int fontSize = ReadConfig.getFontSize();
        TextView contentView = holder.itemView.findViewById(R.id.content);
        String content = getAdapterData().get(position).getContent();
        contentView.setText(content);
        contentView.setTextSize(fontSize);

        String index = String.valueOf(position + 1);
        // Numbers below ten get a leading zero: position 0 shows 01, position 8 shows 09, and
        // position 9 shows 10.
        if (position + 1 <= 9) index = "0" + (position + 1);
        TextView index_tv = holder.itemView.findViewById(R.id.index);
        index_tv.setText(index);

        //The first line of each paragraph is indented
        int paddingLeft = DensityUtil.dip2px(getAdapterContext(), 30);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        setParagraphIndent(builder, content, paddingLeft);

        // This second setText replaces the plain text set above with the indented version.
        contentView.setText(builder);
    }

    /**
     * Spans each blank-line-separated paragraph with a first-line margin. For "ab\n\ncd", the
     * first span covers 0 to 2 and start jumps to 4. lastIndexOf then finds the newline at 3, so
     * the span covers 4 to 6. start becomes 8 and the loop ends.
     */
    private void setParagraphIndent(SpannableStringBuilder builder, String itemContent, final int paddingLeft) {
        int start = 0;
        int end = 0;
        //Paragraphs are separated by blank lines
        while (start < itemContent.length()) {
            end = itemContent.indexOf("\n\n", start);
            if (end == -1)
                end = itemContent.length();
            if (start > 0) {
                //If it is not the first line of a paragraph, move one character forward and look for the previous carriage return
                int lastIndexOf = itemContent.lastIndexOf('\n', start - 1);
                if (lastIndexOf != -1) {
                    //You need to skip the carriage return character
                    start = lastIndexOf + 1;
                }
            }
            // LeadingMarginSpan.Standard with a rest value of 0 indents only the first line of
            // each spanned paragraph; wrapped lines start at the margin.
            builder.setSpan(new LeadingMarginSpan.Standard(paddingLeft, 0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end + 2;
        }
    }

    @Override
    protected View createView(int position) {
        // Inflating with a null parent means the layout parameters declared on the XML root are
        // not applied.
        return LayoutInflater.from(getAdapterContext()).inflate(R.layout.item_read_view, null);
    }
}
