/*
 * Stand-in for EasyImage, written for this project from the app's calls.
 * openCamera creates a new empty .jpg (in the app's external pictures dir, or its cache dir when
 * there is no external storage), remembers its path and the caller's type in the activity's
 * SharedPreferences (so they outlive the activity while the camera runs) and starts the camera
 * with that file's file:// Uri as EXTRA_OUTPUT. handleActivityResult, for the camera's request code, reports the
 * file (RESULT_OK) or an error to the callback, with the remembered type.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;

public class EasyImage {

    public enum ImageSource {
        CAMERA
    }

    // support Fragments only pass request codes below 0x10000
    private static final int REQUEST_TAKE_PICTURE = 0x3A71;
    private static final String PREFERENCES = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO_PATH = "photo_path";
    private static final String KEY_TYPE = "type";

    public static void openCamera(Fragment fragment, int type) {
        Activity activity = fragment.getActivity();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        File file;
        try {
            dir.mkdirs();
            file = File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        preferences(activity).edit()
                .putString(KEY_PHOTO_PATH, file.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .apply();

        Uri output = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The output travels as ClipData too, as the framework itself would put it; without it an
        // app targeting SDK < 30 has the file Uri rewritten through a MediaStore scan on start
        // (which fails under Robolectric).
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQUEST_TAKE_PICTURE) {
            return;
        }
        SharedPreferences preferences = preferences(activity);
        int type = preferences.getInt(KEY_TYPE, 0);
        if (resultCode == Activity.RESULT_OK) {
            callbacks.onImagePicked(new File(preferences.getString(KEY_PHOTO_PATH, "")), ImageSource.CAMERA, type);
        } else {
            callbacks.onImagePickerError(new Exception("No picture was taken (result code " + resultCode + ")"),
                    ImageSource.CAMERA, type);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
