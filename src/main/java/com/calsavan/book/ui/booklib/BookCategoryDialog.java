/*
 * Shows a bottom dialog for choosing one to three book categories from a list the caller passes
 * in. The constructor keeps the caller's list, makes deep copies to edit, and fills result with
 * the entries already chosen. Label taps then change the copies and result together. Confirm
 * writes the edited copies back over the caller's list, hands result to the callback and
 * dismisses. Close dismisses and leaves the caller's list as it was. The entry with code -1 stands
 * for all categories and shuts out every other choice.
 */
package com.calsavan.book.ui.booklib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.calsavan.book.R;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BookCategoryDialog extends BaseDialogFragment {

    private LabelsView labelsView;
    private TextView reset;
    private TextView confirm;
    private ImageView close;
    /**
     * Caller's list; confirm replaces its contents with copies of copyBeforeList, so the caller
     * sees the edited choose flags.
     */
    private List<BookLibActivity.CategoryBean> beforeList = new ArrayList<>();
    /**
     * Working copies shown as labels; edits go here so closing without confirm leaves beforeList
     * untouched.
     */
    private List<BookLibActivity.CategoryBean> copyBeforeList = new ArrayList<>();
    /**
     * Chosen categories, newest first; the click handlers keep it between one and three entries.
     */
    private List<BookLibActivity.CategoryBean> result = new ArrayList<>();
    private INetCallBack<List<BookLibActivity.CategoryBean>> confirmCallback;
    /**
     * The framework needs a public no-argument constructor to recreate the fragment; this one
     * leaves the callback and lists unset from the caller.
     */
    public BookCategoryDialog() {
    }
    public BookCategoryDialog(List<BookLibActivity.CategoryBean> beforeList, INetCallBack<List<BookLibActivity.CategoryBean>> onClick) {
        this.beforeList = beforeList;
        deepCopyList(beforeList,copyBeforeList);
        this.confirmCallback = onClick;
        // Each chosen entry is inserted at index 0, so result holds them in reverse list order,
        // e.g. chosen entries A then C give [C, A].
        for (int i = 0; i < beforeList.size(); i++) {
            if(beforeList.get(i).isChoose){
                result.add(0,beforeList.get(i));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container,false);

        // The slide-up animation starts on the fresh view before it is returned and attached.
        slideToUp(view);
        return view;
    }

    @Override
    public void initData(View view) {
        labelsView = view.findViewById(R.id.label);
        reset = view.findViewById(R.id.reset);
        confirm = view.findViewById(R.id.confirm);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            dismiss();
        });
        setLabelView();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited copies go back into the caller's list before the callback runs, so
                // the caller can read the new flags from it.
                deepCopyList(copyBeforeList,beforeList);
                confirmCallback.onSuccess(result);
                dismiss();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClick();
            }
        });

    }

    /**
     * Returns to the all state: only the code -1 entry stays chosen, label 0 is selected and
     * result holds only copyBeforeList's first entry, which is the all entry as the activity
     * builds the list.
     */
    private void resetClick(){
        for(BookLibActivity.CategoryBean categoryBean : copyBeforeList){
            categoryBean.isChoose = categoryBean.code == -1;
        }
        labelsView.setSelects(0);
        result.clear();
        result.add(0,copyBeforeList.get(0));
    }

    private void setLabelView() {

        labelsView.setLabels(copyBeforeList, new LabelsView.LabelTextProvider<BookLibActivity.CategoryBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, BookLibActivity.CategoryBean data) {
                return data.desc;
            }
        });

        setLabelViewSelPos();
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                BookLibActivity.CategoryBean tag = (BookLibActivity.CategoryBean) data;
                // Tapping an unchosen label refuses a fourth category, but choosing all is always
                // let through because it clears the rest.
                if(!tag.isChoose){
                    if(result.size() == 3 && tag.code!=-1){
                        ToastUtil.showToast(getString(R.string.str_label_select_at_most_three));
                        return;
                    }
                    copyBeforeList.get(position).isChoose = true;
                    if(tag.code == -1){
                        resetClick();
                    }else{
                        // A new pick goes to the front, any all entry is dropped from result and
                        // unchosen at index 0, then the label selection is redrawn from the flags.
                        result.add(0,tag);
                        removeData(result);
                        copyBeforeList.get(0).isChoose = false;
                        setLabelViewSelPos();
                    }
                }else{
                    // Tapping a chosen label refuses to drop the last remaining choice; otherwise
                    // it unmarks the label and removes entries with its code from result.
                    if(result.size() == 1){
                        ToastUtil.showToast(getString(R.string.str_label_select_at_least_one));
                        return;
                    }
                    copyBeforeList.get(position).isChoose = false;
                    for(int i = 0 ; i < result.size() ; i ++){
                        if(tag.code ==  result.get(i).code){
                            result.remove(i);
                        }
                    }
                }

            }
        });
        labelsView.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
            @Override
            public boolean onIntercept(TextView label, Object data, boolean select, boolean byUser, int position) {
                // Runs before LabelsView changes a label's state and returning true stops the
                // change, with the same one-minimum and three-maximum limits as the click handler.
                if(select && result.size() == 1){
                    ToastUtil.showToast(getString(R.string.str_label_select_at_least_one));
                    return true;
                }
                if(!select && result.size() == 3 && ((BookLibActivity.CategoryBean)data).code!=-1){
                    ToastUtil.showToast(getString(R.string.str_label_select_at_most_three));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the selected positions from the choose flags; when no flag is set, the current
     * selection is left as it is.
     */
    private void setLabelViewSelPos(){
        List<Integer> selectsList = new ArrayList<>();
        for(int i = 0 ; i < copyBeforeList.size() ; i ++){
            if(copyBeforeList.get(i).isChoose){
                selectsList.add(i);
            }
        }

        if(!selectsList.isEmpty()){
            labelsView.setSelects(selectsList);
        }
    }

    /**
     * Removes entries with code -1 from the given list in place.
     */
    private void removeData(List<BookLibActivity.CategoryBean> choices) {
        for(int i = 0 ; i < choices.size() ; i ++){
            if(-1 == choices.get(i).code){
                choices.remove(i);
            }
        }
    }

    /**
     * Clears dest and fills it with new CategoryBean objects that carry src's desc, code and
     * choose flag, so later edits to dest leave src's objects unchanged.
     */
    public static void deepCopyList(List<BookLibActivity.CategoryBean> src, List<BookLibActivity.CategoryBean> dest) {
        if(!dest.isEmpty()){
            dest.clear();
        }
        for(int i = 0 ; i < src.size() ; i ++){
            BookLibActivity.CategoryBean copy = new BookLibActivity.CategoryBean(src.get(i).desc,src.get(i).code);
            copy.isChoose = src.get(i).isChoose;
            dest.add(copy);
        }
    }

    public static void slideToUp(View v) {
        // Slides the view up from one own height below into its place
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        // 400 ms; fill after keeps the view at its end position once the animation stops.
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);

        v.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    protected float getDimAmount() {
        // Dims what is behind the dialog by 0.2 and anchors the dialog to the bottom, the edge it
        // slides in from.
        return 0.2f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }



    @Override
    public int getLayout() {
        return R.layout.fragment_book_category;
    }
}
