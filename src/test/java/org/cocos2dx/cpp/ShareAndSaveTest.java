/*
 * Robolectric tests of sharing and gallery saving through AppActivity.shareImage, shareIcon and
 * saveToGallery. Images are written as small PNGs into the app's files folder and passed by name.
 * Sharing is expected to copy the image to Share.png in the cache folder and start a chooser
 * around an ACTION_SEND with a FileProvider uri and the app's store link. Saving is expected to
 * ask for WRITE_EXTERNAL_STORAGE first and, once it is granted, to write into a "Counting Game"
 * album under Pictures.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareAndSaveTest extends AppRun {
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // FileProvider keeps the roots it read once per process, and each test has a data folder of its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache is a static map, so clearing it before each test makes FileProvider read this
        // test's folders again.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private void image(String name, int color) throws IOException {
        // An 8x8 bitmap filled with a single colour, so two colours give PNG files with different
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Intent sharedIntent() {
        // Checks the chooser, the inner ACTION_SEND, its type, text and uri authority, and returns
        // the inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("try this amazing app :  http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        return send;
    }

    private byte[] cached() throws IOException {
        return Files.readAllBytes(new File(activity.getCacheDir(), "Share.png").toPath());
    }

    @Test
    public void theGameSharesAnImageFromItsFiles() throws IOException {
        start();
        image("red.png", Color.RED);
        image("blue.png", Color.BLUE);
        // Called from the test's own main thread, runOnUiThread runs the share at once, so no
        // idle() is needed before reading the started activity.
        AppActivity.shareImage("red.png");
        sharedIntent();
        byte[] red = cached();
        AppActivity.shareImage("blue.png");
        sharedIntent();
        // Sharing blue must overwrite Share.png, so its bytes differ from the copy taken after
        // red.
        assertFalse(Arrays.equals(red, cached()));
        AppActivity.shareImage("missing.png");
        // A missing file is expected to start no chooser at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theGameSharesTheAppIcon() throws IOException {
        start();
        AppActivity.shareIcon();
        sharedIntent();
        assertTrue(cached().length > 0);
    }

    @Test
    public void theGameSavesAnImageToTheGalleryOnceAllowed() throws IOException {
        start();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Counting Game");
        image("red.png", Color.RED);
        AppActivity.saveToGallery("red.png");
        // Without the permission, the save only requests it and creates no album.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(album.exists());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppActivity.saveToGallery("missing.png");
        // Once granted, a missing file gives the failure toast, while an existing file gives the
        // success toast and one file named image_ followed by digits and .png.
        assertEquals("Image Not Saved.", ShadowToast.getTextOfLatestToast());
        AppActivity.saveToGallery("red.png");
        assertEquals("Image Saved Successfully.", ShadowToast.getTextOfLatestToast());
        File[] saved = album.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("image_\\d+\\.png"));
    }
}
