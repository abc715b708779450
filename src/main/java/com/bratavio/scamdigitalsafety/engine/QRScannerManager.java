package com.bratavio.scamdigitalsafety.engine;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Reads a QR code from a bitmap's pixels with ZXing.
 */
public class QRScannerManager {

    public interface QRCallback {
        void onSuccess(String rawValue);

        void onNoBarcode();

        void onFailure(Exception e);
    }

    public void scanBitmap(Bitmap bitmap, QRCallback callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            callback.onSuccess(new QRCodeReader().decode(binaryBitmap).getText());
        } catch (NotFoundException e) {
            callback.onNoBarcode();
        } catch (Exception e) {
            // A code was found but could not be read (checksum or format error).
            callback.onFailure(e);
        }
    }
}
