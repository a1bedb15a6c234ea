/*
 * Collects a feedback message, a contact string and up to three uploaded images, then posts them
 * to the feedback endpoint. initView sets up a three-column grid of image slots. Tapping an empty
 * slot asks for image permission and opens the system picker, and onActivityResult passes the
 * picked Uri to uploadSelectedImage. That method records the file in uploadFile and calls
 * uploadImage, which writes the returned URL onto the tapped slot and appends a fresh empty slot
 * while fewer than three exist. Text watchers on both inputs keep the submit button enabled only
 * while each holds at least two characters.
 */
package com.calsavan.book.ui.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calsavan.book.R;
import com.calsavan.book.adapter.FeedBackAdapter;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.UploadIconBean;
import com.calsavan.book.databinding.ActivityFeedbackBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.SoftKeyboardUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.book.view.cropper.CropImage;
import com.calsavan.reader.utils.FileUtil;
import com.calsavan.reader.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BaseFragmentActivity<ActivityFeedbackBinding> {

    // 相册的请求标志
    private static final int IMAGE_REQUEST_CODE = 0;
    //图片文件名称
    private static final String IMAGE_FILE_NAME = "feedback.jpg";

    /**
     * The file behind the slot currently being uploaded; uploadImage sends whatever this holds.
     */
    private File uploadFile;
    /**
     * The slot the user last tapped. uploadSelectedImage does nothing while this is null, and
     * uploadImage's success path writes the server URL into it, so it must be set before a picker
     * result arrives.
     */
    private UploadIconBean currentUploadIconBean;

    /**
     * uploadIcon Adapter
     */
    private FeedBackAdapter uploadIconAdapter;

    @Override
    public void initView() {
        setTitle(getString(R.string.feedback));
        uploadIconAdapter = new FeedBackAdapter();
        viewBinding.uploadIconList.setCustomizedLayoutManager(new GridLayoutManager(FeedbackActivity.this, 3));
        // A slot that already has a server URL ignores taps, so only the empty trailing slot
        // starts a new pick.
        uploadIconAdapter.setUploadIconOnClickListener((position, uploadIconBean) -> {
            if (!TextUtils.isEmpty(uploadIconBean.getIconUrl())) {
                return;
            }
            FeedbackActivity.this.currentUploadIconBean = uploadIconBean;
            XXPermissions.with(FeedbackActivity.this)
                    .permission("android.permission.READ_MEDIA_IMAGES")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            openGallery();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // A permanent denial sends the user to the permission settings screen
                            // through XXPermissions; a plain denial only shows a toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(FeedbackActivity.this, permissions);
                            } else {
                                ToastUtil.showToast(getString(R.string.str_open_phone));
                            }
                        }
                    });
        });

        uploadIconAdapter.setDeleteIconOnClickListener((position, uploadIconBean) -> {
            // With three slots and the third one filled there is no empty slot left, so one is
            // appended before removing. For example, [A,B,C] with B deleted becomes [A,B,C,empty]
            // and then [A,C,empty]. With fewer slots, or a third slot that is still empty, the
            // trailing empty slot already exists.
            if (uploadIconAdapter.dataSet.size() == 3) {
                if (!TextUtils.isEmpty(uploadIconAdapter.dataSet.get(2).getIconUrl())) {
                    addDefaultUploadIconAdapterData();
                }
                uploadIconAdapter.dataSet.remove(position);
                uploadIconAdapter.notifyDataSetChanged();
            } else {
                uploadIconAdapter.dataSet.remove(position);
                uploadIconAdapter.notifyDataSetChanged();
            }
        });
        viewBinding.uploadIconList.setAdapter(uploadIconAdapter);

        viewBinding.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setEditStatus();
            }
        });
        viewBinding.contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setEditStatus();
            }
        });
        viewBinding.submitButton.setOnClickListener(view -> {
            submitFeedback();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.backToReadingButton.setOnClickListener(view -> {
            ActivityUtils.goDiscoverFragment(FeedbackActivity.this);
            finish();
        });
        viewBinding.feedbackInputTotal.setOnClickListener(view -> {
            SoftKeyboardUtils.hideKeyboard(viewBinding.feedbackInputTotal);
        });
        viewBinding.uploadIconList.fullRecyclerClickListener = () -> {
            SoftKeyboardUtils.hideKeyboard(viewBinding.uploadIconList);
        };
    }

    private void setEditStatus() {
        // Both fields need more than one character, which makes the isEmpty checks redundant. For
        // example, a one-letter contact keeps the button disabled and grey with 999999-coloured
        // text.
        if (!TextUtils.isEmpty(viewBinding.feedbackInput.getText().toString())
                && viewBinding.feedbackInput.getText().toString().length() > 1
                && !TextUtils.isEmpty(viewBinding.contactInput.getText().toString())
                && viewBinding.contactInput.getText().toString().length() > 1) {
            viewBinding.submitButton.setEnabled(true);
            viewBinding.submitButton.setBackground(ContextCompat.getDrawable(FeedbackActivity.this, R.drawable.mine_confirm_change_button_select_background));
            viewBinding.submitButton.setTextColor(ContextCompat.getColor(FeedbackActivity.this, R.color.white));
        } else {
            viewBinding.submitButton.setEnabled(false);
            viewBinding.submitButton.setBackground(ContextCompat.getDrawable(FeedbackActivity.this, R.drawable.mine_confirm_change_button__gray_background));
            viewBinding.submitButton.setTextColor(ContextCompat.getColor(FeedbackActivity.this, R.color.color_999999));
        }
    }

    private void submitFeedback() {
        String feedbackContent = viewBinding.feedbackInput.getText().toString().trim();
        String contact = viewBinding.contactInput.getText().toString().trim();
        LogUtil.loge("feedbackContent", "feedbackContent:" + feedbackContent);
        // Values are trimmed here, so whitespace-only text that passed the length test in
        // setEditStatus stops before any request is made.
        if (TextUtils.isEmpty(feedbackContent) || StringUtil.isEmpty(contact)) {
            return;
        }
        showLoading();
        Map<String, Object> param = new HashMap<>(16);
        param.put("ideaContent", feedbackContent);
        if (!TextUtils.isEmpty(viewBinding.contactInput.getText().toString().trim())) {
            param.put("email", viewBinding.contactInput.getText().toString().trim());
        }
        String iconUrl = "";
        // A comma goes before every filled slot except index 0, and empty slots are skipped. For
        // example, [url1, url2, empty] gives "url1,url2", and no images gives "".
        for (int i = 0; i < uploadIconAdapter.dataSet.size(); i++) {
            UploadIconBean uploadIconBean = uploadIconAdapter.dataSet.get(i);
            if (!TextUtils.isEmpty(uploadIconBean.getIconUrl())) {
                iconUrl += i == 0 ? uploadIconBean.getIconUrl() : "," + uploadIconBean.getIconUrl();
            }
        }
        param.put("picUrls", iconUrl);
        NetModel netModel = new NetModel();
        netModel.doPost(NetApi.ANDROID_URL_FEEDBACK_SUBMIT, param, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(@NonNull JSONObject response) {
                dimiss();
                // On success the input panel is hidden and the success panel shown in its place;
                // otherwise the server's "messge" field is toasted.
                if (JsonUtil.getBoolean(response, "success")) {
                    viewBinding.feedbackInputTotal.setVisibility(View.GONE);
                    viewBinding.feedbackSuccessTotal.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(JsonUtil.getString(response, "messge"));
                }
            }

            @Override
            public void onFail(@NonNull String errorMsg) {
                dimiss();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    public void initData() {
        // Seeds the first empty image slot, which relies on the adapter already created in
        // initView.
        addDefaultUploadIconAdapterData();
    }

    @Override
    public ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(layoutInflater);
    }

    /**
     * Appends a bean with no icon URL; that empty slot is the only kind that accepts a tap in
     * initView.
     */
    private void addDefaultUploadIconAdapterData() {
        UploadIconBean bean = new UploadIconBean();
        uploadIconAdapter.dataSet.add(bean);
        uploadIconAdapter.notifyDataSetChanged();
    }

    /**
     * 获取系统相册
     */
    final void openGallery() {
        // GET_CONTENT with the openable category and an image MIME filter lets any picker return a
        // readable image Uri, which comes back to onActivityResult under IMAGE_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * 获取保存图片的文件
     */
    private File getImgFile() {
        // Builds a file named feedback.jpg inside the application's base directory.
        return new File(ReaderApplication.getInstance().getBaseFile(), IMAGE_FILE_NAME);
    }

    /**
     * 获取保存图片的Uri
     */
    private Uri getImgUri() {
        return Uri.fromFile(getImgFile());
    }

    /**
     * 上传选中的图片
     */
    public void uploadSelectedImage(Uri uri) {
        if (null == currentUploadIconBean) {
            return;
        }
        // The local Uri is stored on the slot before its path is resolved through FileUtil, so
        // uploadImage sends the file from that path.
        currentUploadIconBean.setLocalIconUrl(uri);
        String path = FileUtil.getPath(FeedbackActivity.this, uri);
        uploadFile = new File(path);
        uploadImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 从相册选择后返回
            case IMAGE_REQUEST_CODE:
                // data is null when the picker is closed without a choice, and in that case
                // nothing changes.
                if (null != data) {
                    uploadSelectedImage(data.getData());
                }
                break;
            // After a crop, RESULT_OK uploads whatever uploadFile already holds; a crop error
            // shows a long toast with the error appended.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    uploadImage();
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, getResources().getString(R.string.image_cropping_failed) + result.getError(), Toast.LENGTH_LONG).show();
                }
                break;
        }
        // The superclass still receives every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void uploadImage() {
        showLoading();
        Map<String, Object> params = new HashMap<>(16);
        // The whole request carries only uploadFile, under the key "photo".
        params.put("photo", uploadFile);
        NetModel netModel = new NetModel();
        netModel.doPostFile(NetApi.ANDROID_URL_UPLOAD_PHOTO, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(@NonNull JSONObject response) {
                dimiss();
                if (JsonUtil.getBoolean(response, "success")) {
                    String filePath = JsonUtil.getString(response, "data");
                    currentUploadIconBean.setIconUrl(filePath);
                    // The returned URL fills the current slot. Below three slots a new empty slot
                    // is added, so [A, empty] becomes [A,B,empty]. At three slots the list is just
                    // refreshed, so [A,B,empty] becomes [A,B,C] with nothing left to tap.
                    if (uploadIconAdapter.dataSet.size() < 3) {
                        addDefaultUploadIconAdapterData();
                    } else {
                        uploadIconAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed flag toasts the whole response JSON; a network failure toasts the
                    // error message instead.
                    ToastUtil.showToast(response.toString());
                }
            }

            @Override
            public void onFail(@NonNull String errorMsg) {
                dimiss();
                ToastUtil.showToast(errorMsg);
            }
        });
    }
}
