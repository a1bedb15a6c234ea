/*
 * Binds each Book to a search-result row: a small cover through GlideUtils, the introduction, the
 * collect count, the recommend text, and the book name with every case-insensitive occurrence of
 * the current query tinted yellow. The query comes from setQueryString, which the activity calls
 * before notifying the adapter, and convert reads it for each row it binds. Row taps go to the
 * listener set through setOnItemViewOnClickListener. highlightText tints matches on any TextView
 * the same way, using a quoted, case-insensitive regex.
 */
package com.calsavan.book.ui.search;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.bean.Book;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookSearchAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    /**
     * Read by convert for every row with no null check, so it has to be set before any row is
     * bound.
     */
    private String queryString;
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }
    public BookSearchAdapter(List<Book> list) {
        super(R.layout.item_view_search_book, list);
    }

    /**
     * Pattern.quote makes regex symbols in the keyword literal, so "c++" matches only "c++".
     * Matches never overlap because find resumes at the previous end. For example, text "Java
     * java" with keyword "JAVA" gives spans [0,4) and [5,9).
     */
    public void highlightText(String text, String keyword,TextView textView) {
        if(TextUtils.isEmpty(text)||TextUtils.isEmpty(keyword)){
            textView.setText(text);
            return;
        }
        // 创建正则表达式模式，不区分大小写
        String regex = Pattern.quote(keyword);
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 设置关键字的颜色为黄色
            builder.setSpan(new ForegroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
        // LinkMovementMethod passes touches on the text to clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView cover = helper.getView(R.id.book_cover1);

        SpannableString spannableString = new SpannableString(item.getName());

        // 获取搜索关键词在文本中的位置
        int keywordStart = item.getName().toLowerCase().indexOf(queryString.toLowerCase());

        // 只要找到了关键词，就设置关键词的字体颜色
        while (keywordStart != -1) {
            int keywordEnd = keywordStart + queryString.length();

            // 设置关键词的字体颜色为黄色
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.YELLOW);
            spannableString.setSpan(yellowSpan, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 再用资源中的黄色覆盖
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getContext().getResources()
                    .getColor(R.color.color_yelllow));
            spannableString.setSpan(textColorSpan, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 更新 keywordStart 为下一个关键词的位置
            keywordStart = item.getName().toLowerCase().indexOf(queryString.toLowerCase(), keywordEnd);
        }

        // 设置处理后的文本到TextView
        helper.setText(R.id.bookName1, spannableString);

        GlideUtils.setImageSmall(cover,item.getIconUrlMedium());
        helper.setText(R.id.introduce,item.getIntroduce());

        // The listener is read at tap time, so it may be set after rows are bound. It always
        // receives position 0 instead of the adapter position.
        helper.itemView.setOnClickListener(v -> {
            if (onItemViewOnClickListener != null) {
                onItemViewOnClickListener.onClick(0,item);
            }
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        // Both branches set the visibility, so a recycled holder never keeps a count from an
        // earlier book.
        if (!StringUtil.isEmpty(item.getCollectNum())) {
            helper.setText(R.id.likes,item.getCollectNum());
            helper.setGone(R.id.likes, false);
        } else {
            helper.setGone(R.id.likes, true);
        }
        // When there is no recommend text the title view is emptied, so a recycled holder does
        // not show an earlier value.
        if(!StringUtil.isNull(item.getExtendRecommend())){
            helper.setText(R.id.title,item.getExtendRecommend());
        }else{
            helper.setText(R.id.title,"");
        }
    }

    private RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener;

    public void setOnItemViewOnClickListener(RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener) {
        this.onItemViewOnClickListener = onItemViewOnClickListener;
    }
}
