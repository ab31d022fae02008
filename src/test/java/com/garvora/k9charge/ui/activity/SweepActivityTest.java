/*
 * Drives the scan screen under Robolectric. It covers how often the camera permission is asked
 * for, the torch toggle, the instructions page, manual code entry, and reading a QR code from a
 * picked picture. Each test builds the activity fresh. The picked-picture test draws real PNGs
 * through picture and feeds each one back as a picker result through pick, so the screen has
 * actual pixels to read.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SweepActivityTest {

    /**
     * Holds the PNGs written by picture; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The camera is asked for at most once in ten minutes; the torch button names what it will do; the instructions open. */
    @Test
    public void cameraTorchAndInstructions() {
        // The first launch asks for the camera. A second launch right after falls inside the
        // ten-minute window and asks for nothing.
        assertNotNull(shadowOf(Robolectric.setupActivity(SweepActivity.class)).getLastRequestedPermission());
        assertNull(shadowOf(Robolectric.setupActivity(SweepActivity.class)).getLastRequestedPermission());
        // Sets the stored "camare" time 600001 ms back, one millisecond past ten minutes (600000
        // ms), so the next launch is outside the window and asks again.
        SPUtils.setString("camare", System.currentTimeMillis() - 600001 + "");
        SweepActivity sweep = Robolectric.setupActivity(SweepActivity.class);
        assertNotNull(shadowOf(sweep).getLastRequestedPermission());

        // The torch control's text names the next action: after the first click it offers to turn
        // the torch off, and after the second to turn it on.
        TextView torch = sweep.findViewById(R.id.open);
        torch.performClick();
        assertEquals("关闭手电筒", torch.getText().toString());
        torch.performClick();
        assertEquals("打开手电筒", torch.getText().toString());

        sweep.findViewById(R.id.instructions).performClick();
        // The started intent is launched for real to check the page it opens is titled and filled
        // as the instructions.
        CommonUrlActivity page = Robolectric.buildActivity(CommonUrlActivity.class, shadowOf(sweep).getNextStartedActivity()).setup().get();
        assertEquals("使用说明", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // Reaches the text through the page's nesting: the content root's first child, then that
        // child's second child as the scrolling container, whose first child is the text. Any
        // change to that layout breaks this path.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("充电步骤"));
    }

    /** Exactly ten characters open that port; another length stays here with a message. */
    @Test
    public void manualEntry() {
        // The camera is granted up front so the screen starts with no pending request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SweepActivity sweep = Robolectric.setupActivity(SweepActivity.class);
        sweep.findViewById(R.id.tv_input).performClick();
        assertEquals(View.VISIBLE, sweep.findViewById(R.id.mCl).getVisibility());
        EditText input = sweep.findViewById(R.id.et_input);
        // Nine digits, one too few, gives the length toast and starts nothing.
        input.setText("571001010");
        sweep.findViewById(R.id.sure).performClick();
        assertEquals("编号位数不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sweep).getNextStartedActivity());
        // Ten digits passes: the code goes on unchanged as the "code" extra, and the scan screen
        // finishes itself.
        input.setText("5710010101");
        sweep.findViewById(R.id.sure).performClick();
        Intent port = shadowOf(sweep).getNextStartedActivity();
        assertEquals(TerminalDetailsActivity.class.getName(), port.getComponent().getClassName());
        assertEquals("5710010101", port.getStringExtra("code"));
        assertTrue(sweep.isFinishing());
    }

    /** A picked picture's QR code gives the port code after its last "/"; a picture without one a message. */
    @Test
    public void pickedPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SweepActivity sweep = Robolectric.setupActivity(SweepActivity.class);
        // An all-white image holds no QR code, so decoding fails with the message toast.
        pick(sweep, picture("blank.png", null));
        // Decoding does not finish within the click, so the test waits for the toast instead of
        // asserting at once.
        await(() -> "该图片无法识别二维码".equals(ShadowToast.getTextOfLatestToast()));
        // The encoded URL ends in /5710020102, and only the part after the last slash is
        // forwarded.
        pick(sweep, picture("code.png", "https://m.k9charge.example/charge/5710020102"));
        await(() -> shadowOf(sweep).peekNextStartedActivity() != null);
        Intent port = shadowOf(sweep).getNextStartedActivity();
        assertEquals(TerminalDetailsActivity.class.getName(), port.getComponent().getClassName());
        assertEquals("5710020102", port.getStringExtra("code"));
    }

    /**
     * Draws a 300x300 RGB image that is black where the QR matrix for text is set and white
     * elsewhere, or all white when text is null. It writes the image as a PNG named name.
     */
    private File picture(String name, String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // The matrix is requested at 300x300, the same as the image, so x and y index both
        // directly.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile(name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Clicks select, takes the picker intent that click started, and answers it with RESULT_OK and
     * a file URI for the picture.
     */
    private static void pick(SweepActivity sweep, File picture) {
        sweep.findViewById(R.id.select).performClick();
        Intent pick = shadowOf(sweep).getNextStartedActivity();
        shadowOf(sweep).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
