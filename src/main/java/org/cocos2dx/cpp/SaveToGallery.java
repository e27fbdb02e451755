/*
 * Copies an image from the app's internal files directory into a public Pictures subfolder named
 * after the app as a new PNG, then has the media scanner index it and shows a centred toast with
 * the outcome. OnClickSaveToGallery first checks AppActivity's SAVE permission; when that fails it
 * only requests the permission and saves nothing in that call.
 */
package org.cocos2dx.cpp;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SaveToGallery {
    AppActivity _appActivity;

    public SaveToGallery(AppActivity activity) {
        _appActivity = activity;
    }

    /**
     * path is relative to getFilesDir(), so "shot.png" resolves to the file shot.png inside that
     * directory.
     */
    public void OnClickSaveToGallery(String path) {
        if (_appActivity.checkPermission(AppActivity.PERMISSION_REQUESTED_FOR.SAVE)) {
            ContextWrapper cw = new ContextWrapper(_appActivity);
            File directory = cw.getFilesDir();
            String imagePath = directory.getPath() + "/" + path;
            File file = new File(imagePath);
            // decodeFile gives null for a missing or unreadable file. compress then throws, and the
            // catch in saveBitmap deletes the file it began and says that the image was not saved.
            Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
            saveBitmap(b);
        } else
            _appActivity.requestPermission(AppActivity.PERMISSION_REQUESTED_FOR.SAVE);
    }

    public void saveBitmap(Bitmap bitmap) {

        // The folder is created on demand; if mkdirs fails, opening the stream throws and the
        // catch reports the failure.
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File dir = new File(path.getAbsolutePath() + "/" + _appActivity.getString(R.string.app_name) + "/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps names distinct, so an earlier image is overwritten only
        // if two saves fall in the same millisecond.
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".png");

        try (OutputStream fOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();
            // Scanning makes the new file visible to gallery apps; the completion callback does
            // nothing.
            MediaScannerConnection.scanFile(_appActivity, new String[]{file.getAbsolutePath()}, null, (path1, uri) -> {});
            Toast toast = Toast.makeText(_appActivity, "Image Saved Successfully.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Removes a partly written or empty file so a failed save leaves nothing behind.
            file.delete();
            Toast toast = Toast.makeText(_appActivity, "Image Not Saved.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }
}
