package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/*
 * Stand-in for ML Kit text recognition (not served by Maven Central, and its recognizer is native
 * Android code): only the members OCRManager calls. The recognition itself is handed on to
 * Debian's tesseract-ocr (tesseract FILE stdout).
 */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The rotation is not used: tesseract reads the bitmap as it is. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
