/*
 * Manages files on app storage: the constructor creates folders for cropped and original avatar
 * images, and the create methods hand out uniquely named JPEG files in them. The static part
 * persists a device id in a hidden file under the base path. If that file has content, the id is
 * read from it into UserConstants; otherwise a new id is generated and written to the file.
 */
package com.calsavan.book.util;

import android.os.Environment;
import android.text.TextUtils;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.reader.utils.FileUtil;
import com.calsavan.reader.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class FileStorage {
    /**
     * Computed when the class loads, so ReaderApplication must already have an instance by then.
     */
    public static final String udidFile = ReaderApplication.getInstance().getBasePath() + "/" + ".h_system";
    private File cropIconDir;//裁剪后头像目录
    private File iconDir;//原图目录

    public FileStorage() {
        // The folders are set up only while external storage is mounted; otherwise both stay null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //创建裁剪目录
            cropIconDir = new File(ReaderApplication.getInstance().getBaseFile(), "header/crop");
            if (!cropIconDir.exists()) {
                cropIconDir.mkdirs();
            }
            //创建原图目录
            iconDir = new File(ReaderApplication.getInstance().getBaseFile(), "header/icon");
            if (!iconDir.exists()) {
                iconDir.mkdirs();
            }
        }
    }

    /**
     * 创建裁剪文件
     */
    public File createCropFile() {
        String filename = "";
        if (cropIconDir != null) {
            // A random UUID keeps successive files from overwriting each other.
            filename = UUID.randomUUID().toString() + ".jpg";
        }
        return new File(cropIconDir, filename);
    }

    public File createIconFile() {
        String filename = "";
        if (iconDir != null) {
            filename = UUID.randomUUID().toString() + ".jpg";
        }
        return new File(iconDir, filename);
    }

    public static void saveValueToFile(String res, String fliename) {
        LogUtil.loge("fileUtil", "------------------udid:" + udidFile);
        File file = new File(fliename);
        if (!file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            // try-with-resources closes the stream even if write throws, and opening the stream
            // truncates existing content, so the file holds only res.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(res.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void readFileUdidToSp() {
        HandlerUtils.post(() -> {
            // Does nothing when an id is already set. The file text has the form config_udid=ID;
            // so config_udid=abc; splits on the semicolon into config_udid=abc, and the text after
            // the first equals sign, abc, becomes the id.
            if (UserConstants.getUUid().isEmpty()) {
                String path = udidFile;
                String isUdid = FileUtil.readFromFile(path);
                if (TextUtils.isEmpty(isUdid)) {
                    String uid = UuidUtils.creatUUid();
                    UserConstants.setUUid(uid);
                    saveValueToFile("config_udid=" + uid + ";", path);
                } else {
                    String[] str = isUdid.split(";");
                    for (int i = 0; i < str.length; i++) {
                        if (str[i].contains("config_udid")) {
                            if (str[i].contains("=")) {
                                UserConstants.setUUid(str[i].substring(str[i].indexOf("=") + 1));
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

}
