/*
 * Shares an image or the launcher icon, with a link to the app, through the system chooser.
 * OnClickShare picks the bitmap, and shareBitmap writes it to a fixed cache file with
 * saveBitmapAtLocation and turns that file into a content URI through FileProvider. It then grants
 * every app that can take the share read and write access to that URI and opens the chooser. Any
 * exception along that path ends in a "Image Not Shared." toast instead of a chooser.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShareActivity {

    AppActivity _appActivity;

    public ShareActivity(AppActivity appActivity) {
        _appActivity = appActivity;
    }

    /**
     * Overwrites destinationPath; an IOException is only printed, so the caller carries on and
     * shares whatever the file then holds.
     */
    public static void saveBitmapAtLocation(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File destinationPath) {
        try (FileOutputStream outputStream = new FileOutputStream(destinationPath);
             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream)) {
            // Only IOException is caught here. A null bitmap throws past this method to the
            // caller's handler, after both streams are closed.
            bitmap.compress(format, quality, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void OnClickShare(String path, WHAT_TO_SHARE what_to_share) {
        // A null what_to_share matches neither branch, so b stays null and the share ends in the
        // catch of shareBitmap.
        Bitmap b = null;
        if (WHAT_TO_SHARE.SHAREIMAGE == what_to_share) {
            ContextWrapper cw = new ContextWrapper(_appActivity);
            File directory = cw.getFilesDir();
            String imagePath = directory.getPath() + "/" + path;
            File file = new File(imagePath);
            b = BitmapFactory.decodeFile(file.getAbsolutePath());
        } else if (WHAT_TO_SHARE.SHAREICON == what_to_share)
            b = BitmapFactory.decodeResource( _appActivity.getResources(), R.mipmap.ic_launcher);
        // b is null for SHAREIMAGE when the file cannot be decoded; shareBitmap's catch then ends
        // the share with a message.
        shareBitmap(_appActivity, b);
    }

    public  void shareBitmap(Context context, Bitmap bitmap) {
        try {
            // PLAY builds a store page link from this package's name; any other apk type uses
            // AppActivity.myURL.
            String url = _appActivity.apkType == AppActivity.apkTYPE.PLAY ? "http://play.google.com/store/apps/details?id=" + context.getPackageName() : AppActivity.myURL;

            // The name is fixed, so each share overwrites the previous cache file.
            File cachePath = new File(context.getCacheDir(), "Share.png");
            saveBitmapAtLocation(bitmap, Bitmap.CompressFormat.PNG, 100, cachePath);

            // The authority must match a FileProvider declared for this package whose paths cover
            // the cache directory; otherwise getUriForFile throws and the catch shows the failure
            // toast.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cachePath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, "try this amazing app :  " + url);
            intent.setType("image/*");
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Grants go to every app that can handle the send intent, because the target picked in
            // the chooser is not known in advance.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(Intent.createChooser(intent, "choose app"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Image Not Shared.", Toast.LENGTH_LONG).show();
        }
    }

    public enum WHAT_TO_SHARE {
        SHAREIMAGE, SHAREICON;
    }

}
