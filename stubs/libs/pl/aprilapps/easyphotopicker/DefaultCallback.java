/*
 * Stand-in for EasyImage's DefaultCallback, written for this project from the app's calls.
 * What EasyImage.handleActivityResult reports to: the picture taken, or the reason there is none.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);
}
