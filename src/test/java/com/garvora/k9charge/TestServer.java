package com.garvora.k9charge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvora.k9charge.mvvm.viewmodel.LoginViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import java.util.function.BooleanSupplier;

/**
 * Waits for the local server's answers by running the main looper, and signs the seeded user in.
 */
public final class TestServer {

    public static final String PHONE = "13800138000";

    private TestServer() {
    }

    /**
     * Polls for up to 10 seconds. The main looper runs between polls, so answers posted from the
     * server's thread are delivered.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep leaves the server thread time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the server and stores a token of the seeded user, as a password login would. */
    public static void startSignedIn() {
        ChargeServer.start();
        LoginViewModel login = new LoginViewModel();
        login.login("{\"phone\":\"" + PHONE + "\",\"password\":\"123456\"}");
        // A refused login never sets the token, so this times out with an AssertionError.
        await(() -> login.getToken().getValue() != null);
        SPUtils.setString("token", login.getToken().getValue().getData().getToken());
    }
}
