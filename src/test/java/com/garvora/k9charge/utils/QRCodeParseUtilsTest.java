/*
 * Draws a ZXing-encoded QR code into a PNG in a temporary folder and checks that
 * QRCodeParseUtils.syncDecodeQRCode, given the file path, returns the encoded text. An all-black
 * image with no code must give null.
 */
package com.garvora.k9charge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeParseUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picked picture is read back into the text its QR code holds; one with no code gives null. */
    @Test
    public void decodesPictureWithCodeAndNullWithout() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://k9charge.example/p/1234567890", BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // A set matrix cell is a dark module; drawing it black on white gives the decoder
                // the contrast it expects.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File code = folder.newFile("code.png");
        ImageIO.write(image, "png", code);
        assertEquals("https://k9charge.example/p/1234567890", QRCodeParseUtils.syncDecodeQRCode(code.getPath()));

        File blank = folder.newFile("blank.png");
        // A new TYPE_INT_RGB image is all black, so it holds no code.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", blank);
        assertNull(QRCodeParseUtils.syncDecodeQRCode(blank.getPath()));
    }
}
