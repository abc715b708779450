package com.google.mlkit.vision.text.latin;

/*
 * Stand-in for ML Kit text recognition (not served by Maven Central, and its recognizer is native
 * Android code): only the members OCRManager calls. The recognition itself is handed on to
 * Debian's tesseract-ocr (tesseract FILE stdout).
 */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
