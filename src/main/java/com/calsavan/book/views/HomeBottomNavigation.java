/*
 * Bottom tab bar for the home screen that keeps one selected index, restyles its tab icons and
 * labels to match, and shows the matching fragment while hiding the others. The index constants
 * map discover to 0, library to 1 and mine to 2, and the same number both picks the highlighted
 * tab and is used as a position in the fragment list. A host calls setFragment with fragments
 * ordered by those indices; until then, changing the selection only restyles the tabs because no
 * fragment manager is held. A tap on an unselected tab updates the index, restyles, switches
 * fragments and then notifies the listener if one is set.
 */
package com.calsavan.book.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calsavan.book.R;
import com.calsavan.book.databinding.HomeTabLayoutBinding;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.List;

public class HomeBottomNavigation extends RelativeLayout {
    private HomeTabLayoutBinding viewBinding;
    /**
     * Kept for resolving drawables and colours in the button status setters.
     */
    private Context context;
    /**
     * Starts at 0, the discover tab; the tap handlers compare against it to ignore taps on the tab
     * that is already selected.
     */
    private int currIndex = 0;
    public final static int LIBRARY = 1;
    public final static int MINE = 2;
    public final static int DISCOVER = 0;
    /**
     * Stays null until setOnNagivationClick is called, and the tap handlers skip the callback
     * while it is null.
     */
    private OnNagivationClickListener clickListener;
    /**
     * Null until setFragment runs, and showFragment does nothing while it is null.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Position in this list must match the tab constants, because showFragment shows the entry at
     * the selected index.
     */
    private List<Fragment> fragmentList;

    public HomeBottomNavigation(Context context) {
        super(context);
        initView(context);
    }

    public HomeBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with no parent and then attached with addView as a child of this
        // RelativeLayout.
        viewBinding = HomeTabLayoutBinding.inflate(LayoutInflater.from(context));
        addView(viewBinding.getRoot());
        // No fragment manager exists yet during construction, so this call changes nothing; the
        // first real show happens in setFragment.
        showFragment(currIndex);
        // Gives the discover tab the selected look as the starting state.
        setCurrIndex(currIndex);
        viewBinding.libraryTotal.setOnClickListener(v -> {
            // Returning early on the current tab means neither the listener nor a fragment
            // transaction runs for a repeated tap.
            if (currIndex == LIBRARY) {
                return;
            }
            // Set before setCurrIndex, so the listener below receives the new index; setCurrIndex
            // also stores it.
            currIndex = LIBRARY;
            HomeBottomNavigation.this.setCurrIndex(LIBRARY);
            if (clickListener != null) {
                clickListener.onNagivationClick(currIndex, v);
            }
            // Reached only after a real switch, not on the early-return path.
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        // Same flow as the library tab, for index 0.
        viewBinding.discoverTotal.setOnClickListener(v -> {
            if (currIndex == DISCOVER) {
                return;
            }
            currIndex = DISCOVER;
            HomeBottomNavigation.this.setCurrIndex(DISCOVER);
            if (clickListener != null) {
                clickListener.onNagivationClick(currIndex, v);
            }
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        // Same flow as the library tab, for index 2.
        viewBinding.mineTotal.setOnClickListener(v -> {
            if (currIndex == MINE) {
                return;
            }
            currIndex = MINE;
            HomeBottomNavigation.this.setCurrIndex(MINE);
            if (clickListener != null) {
                clickListener.onNagivationClick(currIndex, v);
            }
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
    }

    /**
     * Adds every fragment to the container in one transaction, then shows only the one at the
     * current index. commitAllowingStateLoss lets this run even after the activity has saved its
     * state, with the change possibly lost if that state is restored.
     */
    public void setFragment(int containerId, List<Fragment> fragmentList, FragmentActivity context) {
        this.supportFragmentManager = context.getSupportFragmentManager();
        this.fragmentList = fragmentList;
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        for (int i = 0; i < this.fragmentList.size(); i++) {
            transaction.add(containerId, this.fragmentList.get(i));
        }
        transaction.commitAllowingStateLoss();
        // A second transaction after the adds; for example, with currIndex 1 the library fragment
        // stays visible while positions 0 and 2 are hidden.
        showFragment(currIndex);
    }

    /**
     * 0 discover 1 library
     */
    public void setCurrIndex(int index) {
        // All five buttons are first reset to the unselected look and then the matching one is
        // selected; an index other than 0, 1 or 2 leaves every button unselected but still reaches
        // showFragment.
        currIndex = index;
        setIconToDefaultStatus();
        switch (index) {
            case DISCOVER: {
                setDiscoverButtonStatus(false);
                break;
            }
            case LIBRARY: {
                setLibraryButtonStatus(false);
                break;
            }
            case MINE: {
                setMineButtonStatus(false);
                break;
            }
        }
        // A call from outside this view switches fragments just like a tap, but the listener is
        // not notified.
        showFragment(index);
    }

    private void showFragment(int index) {
        if (null != supportFragmentManager) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // An out-of-range index skips the whole transaction, so nothing is hidden; for
            // example, index 3 with three fragments leaves visibility as it was.
            if (fragmentList != null && fragmentList.size() > index) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    Fragment fragment = fragmentList.get(i);
                    if (i == index) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public int getCurrIndex(){
        return currIndex;
    }

    /**
     * 置灰
     */
    private void setIconToDefaultStatus() {
        // Sign-in and rank are reset too, but no index selects them in this class, so they keep
        // the unselected look after every switch.
        setLibraryButtonStatus(true);
        setDiscoverButtonStatus(true);
        setSigninButtonStatus(true);
        setMineButtonStatus(true);
        setRAnkButtonStatus(true);
    }

    /**
     * true means unselected, using the default icon and the _n text colour; false means selected,
     * using the selected icon and the _p colour. The other four status setters follow the same
     * convention.
     */
    private void setLibraryButtonStatus(boolean status) {
        if (status) {
            // not selection
            viewBinding.libraryIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_library_default));
            viewBinding.libraryContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_n_color));
        } else {
            // selection
            viewBinding.libraryIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_library_selected));
            viewBinding.libraryContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_p_color));
        }
    }

    /**
     * 签到
     */
    private void setSigninButtonStatus(boolean status) {
        if (status) {
            // not selection
            viewBinding.signInIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rewards_normal));
            viewBinding.signInContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_n_color));
        } else {
            // selection
            viewBinding.signInIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rewards_select));
            viewBinding.signInContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_p_color));
        }
    }

    private void setRAnkButtonStatus(boolean status) {
        if (status) {
            // not selection
            viewBinding.rankIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ranking_normal));
            viewBinding.rankContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_n_color));
        } else {
            // selection
            viewBinding.rankIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ranking_select));
            viewBinding.rankContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_p_color));
        }
    }

    private void setDiscoverButtonStatus(boolean status) {
        if (status) {
            // not selection
            viewBinding.discoverIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_discover_default));
            viewBinding.discoverContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_n_color));
        } else {
            // selection
            viewBinding.discoverIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_discover_selected));
            viewBinding.discoverContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_p_color));
        }
    }

    private void setMineButtonStatus(boolean status) {
        if (status) {
            // not selection
            viewBinding.mineIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_me_default));
            viewBinding.mineContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_n_color));
        } else {
            // selection
            viewBinding.mineIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_me_selected));
            viewBinding.mineContent.setTextColor(ContextCompat.getColor(context, R.color.them_text_select_p_color));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnNagivationClick(OnNagivationClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the new tab index and the tapped view, and only when a tap changes the selection.
     */
    public interface OnNagivationClickListener {
        void onNagivationClick(int index, View v);
    }

}
