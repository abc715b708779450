package com.google.mlkit.vision.text;

/*
 * Stand-in for ML Kit text recognition (not served by Maven Central, and its recognizer is native
 * Android code): only the members OCRManager calls. The recognition itself is handed on to
 * Debian's tesseract-ocr (tesseract FILE stdout).
 */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    /** All recognised text, "" when there is none. */
    public String getText() {
        return text;
    }
}
