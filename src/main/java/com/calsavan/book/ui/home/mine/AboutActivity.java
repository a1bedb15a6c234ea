/*
 * Shows the about screen: it sets the title and fills the version label by joining the
 * current-version string resource with the name returned by AppInfo.getVersionName. There is no
 * data to load, so initData is empty.
 */
package com.calsavan.book.ui.home.mine;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityAboutBinding;
import com.calsavan.reader.utils.AppInfo;

public class AboutActivity extends BaseFragmentActivity<ActivityAboutBinding> {


    @Override
    public ActivityAboutBinding getViewBinding() {
        return ActivityAboutBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.about_haiwen));

        viewBinding.currentVersion.setText(getString(R.string.current_version) + AppInfo.getVersionName(ReaderApplication.getContext()));

    }

    @Override
    public void initData() {

    }
}
