/*
 * A RelativeLayout that inflates a toolbar layout through data binding and pads its top by the
 * status bar height. By default a click on the left area calls onLeftBack, which triggers the host
 * activity's back handling. Setters switch each slot (left, right, right2, right3) between its
 * text and image form by showing one view and hiding the other, and most also replace that slot
 * container's click listener. mBinding is set during construction, so every method relies on the
 * constructor having run.
 */
package com.calsavan.book.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.databinding.ViewToolbarCommonBinding;

public class ToolbarView extends RelativeLayout {
    /**
     * Assigned once in init during construction; every other method dereferences it.
     */
    private ViewToolbarCommonBinding mBinding;

    /**
     * Delegates with null attributes and style 0; every constructor ends in the three-argument
     * one.
     */
    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // attachToParent is true, so the inflated layout becomes a child of this view; attrs is
        // passed to init but not read.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_toolbar_common, this, true);

        // The status bar height becomes the top padding of toolbarLayout. For example, a 72px
        // status bar gives 72px top padding, so the toolbar grows by 72px and its contents start
        // below the status bar.
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        mBinding.toolbarLayout.setPadding(0, statusBarHeight, 0, 0);

        initListener();
    }

    public void setToolbarMarginBottom(int marginBottom) {
        // Casts to RelativeLayout.LayoutParams, so this needs the view to already be attached
        // under a RelativeLayout parent. Otherwise getLayoutParams returns null or another type
        // and the cast or assignment throws.
        LayoutParams loutParams = (LayoutParams) getLayoutParams();
        loutParams.bottomMargin = marginBottom;
    }

    public void setLeftIcon(int resId) {
        mBinding.ivLeft.setImageResource(resId);
    }

    /**
     * Returns the same ImageView as getLeftImgView, typed as View.
     */
    public View getLeftView() {
        return mBinding.ivLeft;
    }

    public ImageView getLeftImgView() {
        return mBinding.ivLeft;
    }

    public ImageView getRightView() {
        return mBinding.ivRight;
    }

    public TextView getRightTextView1() {
        return mBinding.tvRight;
    }

    public void setRightIcon(int resId) {
        mBinding.ivRight.setImageResource(resId);
    }

    public void setToobarTitle(String name) {
        mBinding.tvCenter.setText(name);
    }

    /**
     * Installs the default left action, a back press; later left setters replace it.
     */
    private void initListener() {
        mBinding.reLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftBack();
            }
        });
    }

    /**
     * Replaces the default back action. With a null listener the click does nothing. With showLeft
     * false the icon hides, but reLeft keeps the new listener and stays clickable.
     */
    public void setOnLeftClickListener(boolean showLeft, final ClickListener listener) {
        mBinding.tvLeft.setVisibility(GONE);
        mBinding.ivLeft.setVisibility(showLeft ? VISIBLE : GONE);
        mBinding.reLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Like the two-argument form, but always shows the left icon.
     */
    public void setOnLeftClickListener(final ClickListener listener) {
        mBinding.tvLeft.setVisibility(GONE);
        mBinding.ivLeft.setVisibility(VISIBLE);
        mBinding.reLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * The view passed to the listener is tvCenter itself.
     */
    public void setOnCenterClickListener(final ClickListener listener) {
        mBinding.tvCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * The view passed to the listener is the reRight container, not the icon.
     */
    public void setOnRightClickListener(final ClickListener listener) {
        mBinding.tvRight.setVisibility(GONE);
        mBinding.ivRight.setVisibility(VISIBLE);
        mBinding.reRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Unlike setOnLeftClickListener, a null listener leaves the previous listener in place, so the
     * default back action still runs.
     */
    public void setLeftTv(String text, final ClickListener listener) {
        mBinding.tvLeft.setText(text);
        mBinding.tvLeft.setVisibility(VISIBLE);
        mBinding.ivLeft.setVisibility(GONE);
        if (listener != null) {
            mBinding.reLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    /**
     * Null listener keeps the earlier left action; only visibility changes.
     */
    public void setLeftIv(final ClickListener listener) {
        mBinding.tvLeft.setVisibility(GONE);
        mBinding.ivLeft.setVisibility(VISIBLE);
        if (listener != null) {
            mBinding.reLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    /**
     * Same as the one-argument form, but also sets the icon image first.
     */
    public void setLeftIv(int resId, final ClickListener listener) {
        mBinding.tvLeft.setVisibility(GONE);
        mBinding.ivLeft.setVisibility(VISIBLE);
        mBinding.ivLeft.setImageResource(resId);
        if (listener != null) {
            mBinding.reLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    /**
     * Null keeps any earlier center listener, and visibility is not touched.
     */
    public void setCenterTv(final ClickListener listener) {
        if (listener != null) {
            mBinding.tvCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }


    /**
     * A null listener still replaces the earlier one with a handler that does nothing.
     */
    public void setRightIv(int resId, final ClickListener listener) {
        mBinding.tvRight.setVisibility(GONE);
        mBinding.ivRight.setVisibility(VISIBLE);
        mBinding.ivRight.setImageResource(resId);
        mBinding.reRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setRightIv(final ClickListener listener) {
        mBinding.tvRight.setVisibility(GONE);
        mBinding.ivRight.setVisibility(VISIBLE);
        mBinding.reRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Shows text in the right slot; the null rule is the same as in setRightIv.
     */
    public void setRightTv(String name, final ClickListener listener) {
        mBinding.tvRight.setText(name);
        mBinding.tvRight.setVisibility(VISIBLE);
        mBinding.ivRight.setVisibility(GONE);
        mBinding.reRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Second right slot: same text/image switch and null rule as the first right slot.
     */
    public void setRight2Iv(int resId, final ClickListener listener) {
        mBinding.tvRight2.setVisibility(GONE);
        mBinding.ivRight2.setVisibility(VISIBLE);
        mBinding.ivRight2.setImageResource(resId);
        mBinding.reRight2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setRight2Tv(String name, final ClickListener listener) {
        mBinding.tvRight2.setText(name);
        mBinding.tvRight2.setVisibility(VISIBLE);
        mBinding.ivRight2.setVisibility(GONE);
        mBinding.reRight2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Third right slot, following the same pattern as right2.
     */
    public void setRight3Iv(int resId, final ClickListener listener) {
        mBinding.tvRight3.setVisibility(GONE);
        mBinding.ivRight3.setVisibility(VISIBLE);
        mBinding.ivRight3.setImageResource(resId);
        mBinding.reRight3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setRight3Tv(String name, final ClickListener listener) {
        mBinding.tvRight3.setText(name);
        mBinding.tvRight3.setVisibility(VISIBLE);
        mBinding.ivRight3.setVisibility(GONE);
        mBinding.reRight3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Expects a colour resource id, not an ARGB value, because it resolves the id through
     * getResources().getColor.
     */
    public void setCenterTextColor(int colorId) {
        mBinding.tvCenter.setTextColor(getResources().getColor(colorId));
    }

    public void setLeftTextColor(int colorId) {
        mBinding.tvLeft.setTextColor(getResources().getColor(colorId));
    }

    public void setRightTextColor(int colorId) {
        mBinding.tvRight.setTextColor(getResources().getColor(colorId));
    }


    /**
     * Receives the view that was clicked: the slot container (such as reLeft) for slot setters, or
     * tvCenter for the center setters.
     */
    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * Calls the activity's back handling only when the context is an Activity that is not
     * finishing, so a click while the screen is closing does nothing.
     */
    public void onLeftBack() {
        if(getContext() instanceof Activity && !((AppCompatActivity) getContext()).isFinishing()){
            ((AppCompatActivity) getContext()).onBackPressed();
        }

    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE for the divider line.
     */
    public void setLineVisibility(int visibility) {
        mBinding.line.setVisibility(visibility);
    }
}
