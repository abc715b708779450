/*
 * Exercises the scanner screen end to end: each image is written to a file, the screen's picker is
 * answered with a content Uri backed by that file, Scan is tapped and the result card is read.
 * Images are drawn with java.awt: a ZXing QR code, a two-line text screenshot or a blank white
 * image, covering QR decoding, text recognition and the empty case, each with the saved history
 * checked. The last test leaves the scanner mid-recognition and waits for the recogniser's
 * temporary files to go.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class ScannerTest extends AppTest {
    /**
     * TemporaryFolder makes a fresh folder per test and deletes it afterwards, so the fixed name
     * "picked.png" never collides.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new TYPE_INT_RGB image starts black, hence the white fill.
     */
    private static BufferedImage white(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /** Picks the image in the scanner, scans it and waits for the result card. */
    private String scan(BufferedImage image) throws Exception {
        startScan(image);
        waitUntil(() -> view(R.id.scanResultCard).getVisibility() == View.VISIBLE);
        return ((TextView) view(R.id.txtExtractedText)).getText().toString();
    }

    /** Picks the image in the scanner and taps Scan. */
    private void startScan(BufferedImage image) throws Exception {
        File file = folder.newFile("picked.png");
        ImageIO.write(image, "png", file);
        open(R.id.navigation_scanner);
        // Scan must stay disabled until an image is picked.
        assertFalse(view(R.id.btnScanNow).isEnabled());
        click(R.id.btnPickImage);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker answers with a content Uri, as the system's does.
        Uri uri = Uri.parse("content://com.example.gallery/picked/" + file.getName());
        // Each read opens a new stream on the file, so the screen may read the Uri more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                // The supplier cannot throw a checked exception, so the IOException is wrapped.
                throw new IllegalStateException(e);
            }
        });
        // Delivers RESULT_OK with the Uri as data, as if the user had chosen the file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Runs the result handling so Scan is enabled before it is clicked.
        idle();
        click(R.id.btnScanNow);
    }

    private String risk() {
        return ((TextView) view(R.id.txtScanRisk)).getText().toString();
    }

    @Test
    public void qrCodeIsDecodedAndJudgedAsAUrl() throws Exception {
        // ZXing encodes into a 300x300 module matrix; each set module becomes a black pixel (RGB
        // 0).
        BitMatrix matrix = new QRCodeWriter().encode("http://secure-verify-login.tk/win", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = white(300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                if (matrix.get(x, y)) image.setRGB(x, y, 0);
            }
        }
        assertEquals("QR Content: http://secure-verify-login.tk/win", scan(image));
        // The decoded text is judged as a URL and scores 75.
        assertEquals("Risk Level: Dangerous (75/100)", risk());
        ScamEntity saved = history(1).get(0);
        assertEquals("QR Analysis", saved.type);
        assertEquals("Dangerous", saved.riskLevel);
    }

    private static BufferedImage screenshot() {
        BufferedImage image = white(900, 300);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        // Large bold glyphs on white give the recogniser clear text.
        g.setFont(new Font("DejaVu Sans", Font.BOLD, 56));
        g.drawString("URGENT claim your", 30, 110);
        g.drawString("lottery prize now", 30, 210);
        g.dispose();
        return image;
    }

    @Test
    public void textInAScreenshotIsRecognisedAndJudged() throws Exception {
        String text = scan(screenshot());
        // Recognition need not be exact: only "lottery" is required, and the recognised text is
        // the failure message.
        assertTrue(text, text.toLowerCase().contains("lottery"));
        assertTrue(risk(), risk().startsWith("Risk Level: Dangerous"));
        ScamEntity saved = history(1).get(0);
        assertEquals("Screenshot Analysis", saved.type);
        assertEquals(text, saved.value);
    }

    @Test
    public void blankImageShowsNothingFoundAndSavesNothing() throws Exception {
        assertEquals("No text or threats detected in this image.", scan(white(400, 400)));
        assertEquals("Risk: Safe", risk());
        // Waits 200 ms so any save would have landed before history(0) checks that nothing was
        // stored.
        Thread.sleep(200);
        history(0);
    }

    @Test
    public void leavingTheScannerWhileTextIsRecognisedDoesNotCrash() throws Exception {
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        // Names already in the temp directory are recorded so files from elsewhere are ignored.
        List<String> before = Arrays.asList(tmp.list());
        startScan(screenshot());
        open(R.id.navigation_guides);
        // The recogniser deletes its temporary image once it has handed its result to the main thread.
        waitUntil(() -> Arrays.stream(tmp.list()).allMatch(name -> !name.startsWith("ocr") || before.contains(name)));
        // Runs the result posted after the fragment has gone; the test passes if this does not
        // throw.
        idle();
    }
}
