package com.bratavio.scamdigitalsafety.engine;

import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Recognises the text in a bitmap with ML Kit's on-device text recognition.
 */
public class OCRManager {

    public interface OCRCallback {
        void onSuccess(String text);

        void onFailure(Exception e);
    }

    public void processBitmap(Bitmap bitmap, OCRCallback callback) {
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // The listeners run on the main thread; an image without text gives "".
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                .addOnSuccessListener(text -> callback.onSuccess(text.getText()))
                .addOnFailureListener(callback::onFailure);
    }
}
