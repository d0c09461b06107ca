/*
 * Provides static helpers for a custom toast, MD5 hex digests, and reading and writing ".json"
 * files in the external storage root. The three file methods build the same path, root + "/" +
 * filename + ".json", so a name written by writeFile is the one that fileExists and readFile find.
 * File errors are swallowed: the existence check reports false, reads return whatever was gathered
 * so far or "", and writes stop without notice.
 */
package com.jy.ddppl.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.ddppl.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    public static void showToast(Context context, String text) {
        // Inflates view_toast_custom, puts the text into tvToast and shows it for the long
        // duration, 80 dp above the bottom edge.
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast_custom, null);
        ((TextView) view.findViewById(R.id.tvToast)).setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(context, 80.0F));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
    /**
     * 文件是否存在
     */
    public static boolean fileExists(String filename) {
        boolean exists = false;
        try {
            String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(rootDir + "/" + filename + ".json");
            exists = file.exists();
        } catch (Exception e) {

        }
        return exists;
    }

    /**
     * 获取md5
     */
    public static String md5(String key) {
        String cacheKey;
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(key.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes from turning into eight-digit hex. Single
                // digits are zero-padded, so byte 0x0A gives "a", then "0a", and the 16-byte
                // digest always becomes 32 characters.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                sb.append(hex);
            }
            cacheKey = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            cacheKey = "";
        }
        return cacheKey;
    }

    /**
     * 读取文件
     */
    public static String readFile(String filename) {
        StringBuilder contentSB = new StringBuilder();
        try {
            String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            try (FileInputStream inputStream = new FileInputStream(rootDir + "/" + filename + ".json")) {
                byte[] buffer = new byte[1024]; // 读取缓冲区
                int n = 0;
                // Appends chunk by chunk until read returns -1 at end of file; a missing file
                // throws before the loop and yields "".
                while ((n = inputStream.read(buffer)) > 0) { // 逐块读取文件内容
                    contentSB.append(new String(buffer, 0, n));
                }
            }
        } catch (Exception e) {
        }
        return contentSB.toString();
    }

    /**
     * 写入文件
     */
    public static void writeFile(String filename, String output) {
        try {
            String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(rootDir + "/" + filename + ".json");
            // Removes any existing file before the stream recreates it with only the given
            // content.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                outStream.write(output.getBytes());
            }
        } catch (Exception e) {
        }
    }
}
