package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/*
 * Stand-in for ML Kit text recognition (not served by Maven Central, and its recognizer is native
 * Android code): only the members OCRManager calls. The recognition itself is handed on to
 * Debian's tesseract-ocr (tesseract FILE stdout).
 */
public class TextRecognizer {

    /** Recognises in the background; the Task calls its listeners on the main thread. */
    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        File png;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            source.setException(e);
            return source.getTask();
        }
        new Thread(() -> {
            try {
                Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) throw new IOException("tesseract failed with exit code " + tesseract.exitValue());
                source.setResult(new Text(text.trim()));
            } catch (Exception e) {
                source.setException(e);
            } finally {
                png.delete();
            }
        }).start();
        return source.getTask();
    }
}
