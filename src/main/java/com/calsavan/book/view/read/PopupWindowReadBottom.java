/*
 * Full-screen popup holding the reader's bottom toolbar: like, add to shelf, day or night, home,
 * and a font-size slider. The constructor inflates the layout, finds its views and wires the
 * toolbar taps to the ReadSetting callback, so the owner must call setViewClickLinstener before
 * the popup can be tapped. The owner pushes state back through setShelfStatus, setLikeStatus,
 * setTitle and setThemeTitle. The slider holds font size minus 18, and the size is saved through
 * ReadConfig once the user lets go.
 */
package com.calsavan.book.view.read;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.util.ViewExtensionUtils;

public class PopupWindowReadBottom extends PopupWindow {

    private final Context mContext;

    /**
     * Receiver of toolbar taps; null until setViewClickLinstener runs.
     */
    ReadSetting setting;

    private final ViewGroup collectButton;

    private final ImageView likeIv;

    private final TextView title2;

    private final TextView likeTv;

    /**
     * Back control; its listener comes only from setBacklistner.
     */
    View clickback;

    private final SeekBar progress_chapter;//进度条

    /**
     * Panel holding the font slider, toggled by the font button and hidden again by popDismiss.
     */
    private final ViewGroup progressLayout;

    private TextView tvDaySetting;

    private final ImageView libIv;

    private final TextView libTv;

    private final ImageView ivDaySetting;

    private final ViewGroup bottomLayout;

    public boolean isPopShow(){
        return this.isShowing();
    }

    /**
     * Hides the font panel before dismissing, so the next show starts with it collapsed.
     */
    public void popDismiss(){
        progressLayout.setVisibility(View.GONE);
        this.dismiss();
    }

    public PopupWindowReadBottom(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View   contentView = View.inflate(context, R.layout.popup_read_foot,null );
        this.setContentView(contentView);
        this.mContext = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT );
        collectButton = ((ViewGroup) contentView.findViewById( R.id.collect_button ));
        bottomLayout = contentView.findViewById(R.id.bottomLayout);
        likeIv = contentView.findViewById(R.id.likeIv);
        title2 = contentView.findViewById(R.id.title2);
        likeTv = contentView.findViewById(R.id.likeTv);
        clickback = contentView.findViewById(R.id.clickback);

        //点赞
        likeIv.setOnClickListener(v -> {
            // The like icon and the whole like row both call clickLike; only the row path also
            // runs preventDuplicateClicks.
            setting.clickLike();
        });

        collectButton.setOnClickListener( v ->{
            setting.clickAddShelf();
        });

        contentView.findViewById(R.id.ll_day_night).setOnClickListener(
                v -> {
                    setting.clickDarOrNinght();
                    ViewExtensionUtils.preventDuplicateClicks(v);
                }
        );
        contentView.findViewById(R.id.homeLayout).setOnClickListener(
                v -> {
                    setting.clickHome();
                    ViewExtensionUtils.preventDuplicateClicks(v);
                }
        );
        contentView.findViewById(R.id.likeLayout).setOnClickListener(
                v -> {
                    setting.clickLike();
                    ViewExtensionUtils.preventDuplicateClicks(v);
                }
        );

        //进度布局
        progressLayout = contentView.findViewById(R.id.progressLayout);
        // A tap on the background, outside child views that handle their own clicks, closes the
        // popup.
        contentView.setOnClickListener(v -> popDismiss());

        //进度条
        progress_chapter = contentView.findViewById( R.id.progress_chapter );
        // The slider counts from 18: a saved size of 22 puts it at 4, and the default 18 at 0.
        setProgress(ReadConfig.getFontSize()-18);
        progress_chapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the latest progress, but the size applied on release is read from the SeekBar
            // itself.
            int proressBar;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                proressBar = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Size is applied and saved only when the finger lifts, not on every step:
                // releasing at 6 gives 24, which goes to the callback and is then stored.
                int finalSize = seekBar.getProgress()+18;
                setting.fontSizeChange(finalSize);
                ReadConfig.saveFontSize(finalSize);
            }
        });



        tvDaySetting = contentView.findViewById(R.id.tv_read_day_night);
        ivDaySetting = contentView.findViewById(R.id.iv_day_night);
        libIv = contentView.findViewById(R.id.libIv);
        libTv = contentView.findViewById(R.id.libTv);
        //按当前模式显示日夜切换文字
        setThemeTitle(ReaderApplication.getDarkModeStatus(context));

        // Flips the font panel between visible and gone.
        contentView.findViewById(R.id.fontLayout).setOnClickListener(v -> progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE? View.GONE:View.VISIBLE));
    }

    public void pop()
    {

    }

    public void setViewClickLinstener(ReadSetting se)
    {
        this.setting = se;
    }

    /**
     * Does nothing when the layout has no back view; otherwise the given listener receives
     * clickback as its view.
     */
    public void setBacklistner(View.OnClickListener listener) {
        if (clickback == null){
            return;
        }
        clickback.setOnClickListener(v -> listener.onClick(clickback));
    }

    public void setProgressLayout(int modelShow){
        if (progressLayout == null){
            return;
        }
        progressLayout.setVisibility(modelShow);
    }

    /**
     * True shows the selected shelf icon and highlight color, false the plain icon and unselected
     * color; setLikeStatus mirrors this for the like item.
     */
    public void setShelfStatus(boolean isAdd){
        if (isAdd){
            libIv.setImageResource(R.drawable.ic_select_sj);
            libTv.setTextColor(mContext.getResources().getColor(R.color.read_setting_addshelf_color));
        }else {
            libIv.setImageResource(R.drawable.ic_sj);
            libTv.setTextColor(mContext.getResources().getColor(R.color.read_bottom_unselect_font));
        }
    }


    public void setLikeStatus(boolean isLike){
        if (isLike){
            likeIv.setImageResource(R.drawable.ic_select_like);
            likeTv.setTextColor(mContext.getResources().getColor(R.color.read_setting_addshelf_color));
        }else {
            likeIv.setImageResource(R.drawable.ic_unselect_like);
            likeTv.setTextColor(mContext.getResources().getColor(R.color.read_bottom_unselect_font));
        }
    }

    /**
     * Takes a slider position, already offset by 18, not the font size itself.
     */
    public void setProgress(int size){
        progress_chapter.setProgress(size);
    }

    public void setTitle(String title){
        if (title2 == null){
            return;
        }
        title2.setText(title);
    }

    /**
     * The label names the mode a tap switches to: dark mode shows the light string, light mode the
     * night string.
     */
    public void setThemeTitle(boolean isDarkMode){
        if (tvDaySetting == null){
            return;
        }
        tvDaySetting.setText(isDarkMode ? mContext.getResources().getString(R.string.light) :   mContext.getResources().getString(R.string.night));
    }

}
