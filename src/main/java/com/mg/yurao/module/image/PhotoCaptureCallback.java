/*
 * Receives the result of a CameraX still capture on the capture executor and moves all work to the
 * main thread, because it ends by changing the fragment's views. On success it decodes the saved
 * file, rotates it according to its EXIF orientation, shrinks it to the measured preview size when
 * it is wider, and passes it to the fragment in capture mode. On any read or capture failure it
 * returns the fragment to live-preview mode.
 */
package com.mg.yurao.module.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.exifinterface.media.ExifInterface;

import com.mg.base.Logger;
import com.mg.yurao.utils.ImageLoader2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    final ImageTranslateFragment fragment;

    PhotoCaptureCallback(ImageTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // Posted to the main looper because takePicture calls back on the fragment's single
        // background executor.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> processCapturedPhoto(outputFileResults));
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        exception.printStackTrace();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showCaptureError(exception));
    }

    private void processCapturedPhoto(ImageCapture.OutputFileResults outputFileResults) {
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(outputFileResults.getSavedUri())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            String filePath = outputFileResults.getSavedUri().getPath();
            // The EXIF orientation is read from the file path of the saved URI; -1 when the tag is
            // absent, which skips rotation.
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", -1);

            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.setRotate(180, bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.setRotate(270, bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            // Downscales only when the photo is wider than the measured preview; ImageLoader2
            // receives both preview dimensions.
            if (bitmap.getWidth() > fragment.getViewWidth()) {
                bitmap = ImageLoader2.scaleBitmap(bitmap, fragment.getViewWidth(), fragment.getViewHeight());
            }

            Logger.log("图片角度:" + orientation + "\t" + bitmap.getWidth() + "\t" + bitmap.getHeight() + "\t" + outputFileResults.getSavedUri().getPath());
            ImageTranslateFragment.showCapturedImage(fragment, true, bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failed read resets the fragment to live preview so the user can shoot again.
            ImageTranslateFragment.showCapturedImage(fragment, false, null);
        } catch (IOException e) {
            e.printStackTrace();
            ImageTranslateFragment.showCapturedImage(fragment, false, null);
        }
    }

    private void showCaptureError(ImageCaptureException exception) {
        Toast.makeText(fragment.requireContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
        ImageTranslateFragment.showCapturedImage(fragment, false, null);
    }
}
