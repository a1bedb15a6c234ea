/*
 * Shows and edits the signed-in user's profile: name, gender, ID and avatar. These are read from
 * the locally stored UserInfo each time the screen resumes. Changing the avatar runs a chain. A
 * picker dialog starts either the gallery or, after camera and storage permission checks, the
 * camera. Either result goes to a square cropper, which writes header.jpg into the app base
 * folder, and a successful crop uploads that file, stores the returned icon URL in UserInfo and
 * redraws. A new gender passes through the gender field, is posted to the server and, on success,
 * is written back to UserInfo.
 */
package com.calsavan.book.ui.home.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.databinding.ActivityPersonalInformationBinding;
import com.calsavan.book.dialog.ShellDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.FileStorage;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.PermissionUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.book.view.cropper.CropImage;
import com.calsavan.book.view.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonalInformationActivity extends BaseFragmentActivity<ActivityPersonalInformationBinding> {

    /**
     * The cropper writes this file and upLoadHeader sends the same file, so both must resolve to
     * one path in the base folder.
     */
    private static final String IMAGE_FILE_NAME = "header.jpg";
    /**
     * IMAGE_REQUEST_CODE marks the gallery pick. CAMERA_REQUEST_CODE is used only as the
     * permission request code, while the camera capture itself returns under REQUEST_CODE_CAMERA.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * Created in upLoadHeader and dismissed by either network callback.
     */
    private ProgressDialog pd;

    /**
     * Target of the camera capture. It is set in openCamera and read back in onActivityResult when
     * the camera returns, so it must hold its value between the two calls.
     */
    private Uri imageUri;

    private final String permissionCamera = Manifest.permission.CAMERA;
    private final String permissionRead = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Request code for the storage-only permission request; its results fall through to the
     * superclass handler.
     */
    public static final int REQUEST_CODE_PERMISSION = 10001;
    public static final int REQUEST_CODE_CAMERA = 3;

    @Override
    public void initData() {

    }

    /**
     * Asks for read storage permission only when it is missing; the request is asynchronous, so
     * the returned true does not mean the permission is already granted.
     */
    private boolean checkStoragePermissions() {
        String[] permissions = new String[]{permissionRead};
        // Return the permissions missing from PERMISSIONS
        if (PermissionUtils.lacksPermissions(permissions)) {
            // Some permissions are missing, please request authorization
            PermissionUtils.requestPermissions(this, REQUEST_CODE_PERMISSION, permissions);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // When every requested permission is granted, the photo flow resumes by opening
                // the camera directly.
                if (PermissionUtils.isAllPermissionsGranted(grantResults)) {
                    openCamera();
                } else {
                    // Picks the most specific hint: a missing camera permission wins over missing
                    // storage, and the generic text stays only if neither is still lacking.
                    String cameraStr = getString(R.string.str_open_permission);
                    if (PermissionUtils.lacksPermission(permissionCamera)) {
                        cameraStr = getString(R.string.str_open_camera);
                    } else if (PermissionUtils.lacksPermission(permissionRead)) {
                        cameraStr = getString(R.string.str_open_phone);
                    }
                    showMissingPermissionDialog(cameraStr);
                }
                break;
            default:
                // Other codes, including REQUEST_CODE_PERMISSION, go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.personal_information));

        // change avatar
        viewBinding.changePhotoButton.setOnClickListener(v -> {
            ShellDialog mShellDialog = new ShellDialog(PersonalInformationActivity.this);
            mShellDialog.setShellItem(getString(R.string.select_from_album), getString(R.string.take_a_photo));
            mShellDialog.show();
            // Row order matters: position 0 is the album and position 1 the camera, matching the
            // two labels set above.
            mShellDialog.setOnItemClickListener((view, position) -> {
                mShellDialog.dismiss();
                switch (position) {
                    case 0:
                        openGallery();
                        break;
                    case 1:
                        takePhoto();
                        break;
                }

            });
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        // change gender
        viewBinding.changeGenderButton.setOnClickListener(v -> {
            ShellDialog mShellDialog = new ShellDialog(PersonalInformationActivity.this);
            mShellDialog.show();
            mShellDialog.setOnItemClickListener(new ShellDialog.OnShellItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Maps dialog rows to server gender codes: row 0 gives 1 (male), row 1 gives 2
                    // (female) and any other row gives 3 (shown as confidential). The value goes
                    // through the field because fixGender reads it there and again in its
                    // callback.
                    if (position == 0) {
                        gender = 1;
                    } else if (position == 1) {
                        gender = 2;
                    } else {
                        gender = 3;
                    }
                    mShellDialog.dismiss();
                    // Loading is shown before the request, and both callbacks in fixGender dismiss
                    // it.
                    showLoading();
                    fixGender();
                }
            });
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        // change name
        viewBinding.nameButton.setOnClickListener((view) -> {
            // No result is awaited; the new nickname appears because onResume reloads the stored
            // user info.
            ActivityUtils.goChangeNicknameActivity(this);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.idButton.setOnClickListener((view) -> {
            copyID();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        // facebook binding
        viewBinding.facebookBindingButton.setOnClickListener(v -> {
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        // logoff
        viewBinding.appliesForTheCancellationButton.setOnClickListener(view -> {
            ActivityUtils.goUserLogOffActivity(this);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    @Override
    public ActivityPersonalInformationBinding getViewBinding() {
        return ActivityPersonalInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every profile field from local storage whenever the screen becomes visible,
        // including after returning from the nickname or crop screens.
        sysUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_REQUEST_CODE) {
            // The result code is not checked here; a cancelled pick arrives with null data and is
            // skipped by this test.
            if (data != null) {
                resizeImage(data.getData());
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // A cancelled capture is ignored; otherwise the photo is already at imageUri, set in
            // openCamera, and goes to the cropper.
            if (resultCode != RESULT_CANCELED) {
                if (ReaderApplication.getInstance().isSdcardExisting()) {
                    resizeImage(imageUri);
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.not_find_sd_card));
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // crop result
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // RESULT_OK means the cropper wrote header.jpg, so the upload reads that file and does
            // not use the returned result object.
            if (resultCode == RESULT_OK) {
                upLoadHeader();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure shows the cropper's error appended to the localized message.
                Toast.makeText(this, getResources().getString(R.string.image_cropping_failed) + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showMissingPermissionDialog(String noty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.str_tips2);
        builder.setMessage(noty);
        // Cancel only closes the dialog, while the positive button opens this app's system
        // settings page, where the refused permission can be granted.
        builder.setNegativeButton(R.string.str_cacel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton(R.string.str_go_settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.show();
    }

    int gender;

    /**
     * Posts the current gender field. On success it updates the label, stores the value in the
     * cached UserInfo and redraws from it; on failure it only shows the message and leaves local
     * data untouched.
     */
    final void fixGender() {
        Map<String, Object> param = new HashMap<>();
        param.put("gender", gender);

        NetModel model = new NetModel();
        model.doPost(NetApi.ANDROID_URL_USER_FIX_GENDER, param, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                dimiss();
                String message = JsonUtil.getString(data, "message");
                boolean isSuccess = JsonUtil.getBoolean(data, "success");
                if (isSuccess) {
                    // For example, gender 2 shows female; any value other than 1 or 2 shows the
                    // confidential text, matching how sysUserInfo treats 0 and 3.
                    if (gender == 1) {
                        viewBinding.gender.setText(getString(R.string.male));
                    }else if (gender == 2) {
                        viewBinding.gender.setText(getString(R.string.female));
                    } else {
                        viewBinding.gender.setText(getString(R.string.confidentiality));
                    }
                    UserInfo info = UserDao.getInstance().getUserInfo();
                    info.setGender(gender);
                    UserDao.getInstance().saveUserInfo(info);
                    // Redraws all fields from the object just saved, so the screen matches local
                    // storage.
                    sysUserInfo();

                } else {
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
                dimiss();
            }
        });
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE and an image MIME filter asks a picker for an
        // openable image, returned as the URI in onActivityResult's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    private void takePhoto() {
        // The capture is written to a file, so storage must exist before any permission is
        // requested.
        if (ReaderApplication.getInstance().isSdcardExisting()) {
            checkPermission();
        } else {
            ToastUtil.showToast(getResources().getString(R.string.please_set_sd_card));
        }
    }

    private void checkPermission() {
        boolean cameraFlag = PermissionUtils.lacksPermission(permissionCamera);
        boolean writeStorageFlag = PermissionUtils.lacksPermission(permissionRead);
        // Requests only what is missing, always under CAMERA_REQUEST_CODE so that
        // onRequestPermissionsResult can continue to the camera; with both permissions present it
        // opens the camera at once.
        if (cameraFlag && writeStorageFlag) {
            // 同时申请权限
            PermissionUtils.requestPermissions(this, CAMERA_REQUEST_CODE, permissionCamera,
                    permissionRead);
        } else if (cameraFlag) {
            // 申请摄像机权限
            PermissionUtils.requestPermissions(this, CAMERA_REQUEST_CODE, permissionCamera);
        } else if (writeStorageFlag) {
            // 申请读存储权限
            PermissionUtils.requestPermissions(this, CAMERA_REQUEST_CODE, permissionRead);
        } else {
            // 都具有权限, 打开相机
            openCamera();
        }
    }

    private void openCamera() {
        File storage = new FileStorage().createIconFile();
        // From Android N on, passing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI is used; its authority string must match the provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.calsavan.book.fileprovider", storage);
        } else {
            imageUri = Uri.fromFile(storage);
        }
        Intent intent = new Intent();
        // Grants the camera app temporary access to the content URI carried by this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 表示允许目标应用临时读取该URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning only
        // a thumbnail in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void resizeImage(Uri uri) {
        // Opens the cropper with guidelines, single-touch gestures and a fixed 1:1 ratio, writing
        // the output at compress quality 80 to header.jpg; the result returns in onActivityResult
        // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(false)
                .setAspectRatio(1, 1)
                .setOutputUri(getImgUri())
                .setOutputCompressQuality(80)
                .start(this);
    }

    private Uri getImgUri() {
        return Uri.fromFile(getImgFile());
    }

    private File getImgFile() {
        return new File(ReaderApplication.getInstance().getBaseFile(), IMAGE_FILE_NAME);
    }

    public void upLoadHeader() {
        // The dialog is indeterminate and cancelable, so the user can close it while the upload
        // continues.
        pd = ProgressDialog.show(this, getString(R.string.dialog_title), getString(R.string.uploading_header_waiting), true, true);

        Map<String, Object> param = new HashMap<>();
        // Sends the cropped header.jpg from the base folder.
        param.put("iconFile", getImgFile());

        NetModel model = new NetModel();
        model.doPostFile(NetApi.ANDROID_URL_USER_FIX_HEAD, param, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                pd.dismiss();
                // On success the new URL is read from data.iconUrl and stored as the small icon
                // URL that sysUserInfo loads; otherwise the whole response is shown as a toast.
                boolean isSuccess = JsonUtil.getBoolean(data, "success");
                if (isSuccess) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(data, "data");
                    String iconUrl = JsonUtil.getString(jsonObject, "iconUrl");
                    UserInfo info = UserDao.getInstance().getUserInfo();
                    info.setIconUrlSmall(iconUrl);
                    UserDao.getInstance().saveUserInfo(info);
                    sysUserInfo();

                    ToastUtil.showToast(getResources().getString(R.string.uploaded_success));
                } else {
                    ToastUtil.showToast(data.toString());
                }
            }

            @Override
            public void onFail(String message) {
                pd.dismiss();
                ToastUtil.showToast(message);
            }
        });
    }

    private void sysUserInfo() {
        UserInfo userInfo = UserDao.getInstance().getUserInfo();
        String name = userInfo.getName();
        // This local shadows the gender field. Codes 0 and 3 both show the confidential text, and
        // any other value leaves the label unchanged.
        int gender = userInfo.getGender();
        viewBinding.name.setText(StringUtil.isNull(name) ? "" : name);
        switch (gender) {
            case 0:
                viewBinding.gender.setText(getString(R.string.confidentiality));
                break;
            case 1:
                viewBinding.gender.setText(getString(R.string.male));
                break;
            case 2:
                viewBinding.gender.setText(getString(R.string.female));
                break;
            case 3:
                viewBinding.gender.setText(getString(R.string.confidentiality));
                break;
        }
        viewBinding.id.setText(userInfo.getId());
        // Visitors and users without an icon URL get the default head as background. Others load
        // the URL circle-cropped at a 74 dp square, with the default head shown while loading or
        // on error.
        if ((!ReaderApplication.getInstance().isVisitorLogin()) && !StringUtil.isNull(userInfo.getIconUrlSmall())) {
            RequestOptions options = new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .override(DensityUtil.dip2px(74), DensityUtil.dip2px(74));

            // Using the application context ties the Glide request to the app rather than to this
            // activity's lifecycle.
            Glide.with(ReaderApplication.getContext())
                    .load(userInfo.getIconUrlSmall() + "")
                    .apply(options)
                    .into(viewBinding.avatarIcon);
        } else {
            viewBinding.avatarIcon.setBackgroundResource(R.drawable.ic_default_head);
        }
    }

    /**
     * Copies whatever the id label currently shows, so the copy reflects the last sysUserInfo
     * refresh.
     */
    public void copyID() {
        // get clipboard
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // clipData
        ClipData clipData = ClipData.newPlainText("Label", viewBinding.id.getText().toString());
        // add to primaryClip
        clipboard.setPrimaryClip(clipData);
        // hint
        ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.copied_to_clipboard));
    }
}
