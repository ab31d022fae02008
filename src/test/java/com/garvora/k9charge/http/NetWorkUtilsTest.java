/*
 * Drives real view models against the local charge server, which is started and stopped around
 * each test. Whatever their listener hears is recorded as code:message strings or as "failed".
 * await idles the main looper every 10 ms until a condition holds, and fails after ten seconds.
 * One test walks a login and a profile request through a refused code, a good token and a stale
 * one; the other points the base URL at a port no one listens on.
 */
package com.garvora.k9charge.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.mvvm.viewmodel.LoginViewModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * NetWorkUtils' sorting of the service's answers, through real view models and the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkUtilsTest {

    private static final String PHONE = "13800138000";

    private final List<String> errors = new ArrayList<>();
    /**
     * Shared by each view model in a test, so errors keeps the order in which refusals arrive.
     */
    private final BaseViewModel.BaseViewModelListener listener = new BaseViewModel.BaseViewModelListener() {
        @Override
        public void requestError(Common.ResponsCode responseCode, String errorMsg) {
            errors.add(responseCode + ":" + errorMsg);
        }

        @Override
        public void requestFailed(String failMsg) {
            errors.add("failed");
        }
    };

    @Before
    public void startServer() {
        ChargeServer.start();
    }

    @After
    public void stopServer() {
        ChargeServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Successes reach the view model on the main thread (its setValue would throw elsewhere) and
     * the stored token goes out in the header; a refused code is "other" with the service's
     * message, a refused token is authorizeError.
     */
    @Test
    public void sortsAnswers() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.setBaseListener(listener);
        login.sendVerifyCode("{\"phone\":\"" + PHONE + "\"}");
        await(() -> login.getCode().getValue() != null);

        login.login("{\"phone\":\"" + PHONE + "\",\"code\":\"x\"}");
        // Waits for the refusal; remove(0) then empties the list, so the next await needs a fresh
        // error.
        await(() -> !errors.isEmpty());
        assertEquals("other:验证码错误或已过期", errors.remove(0));

        // Uses the code the server recorded as sent to this phone, so this login succeeds.
        login.login("{\"phone\":\"" + PHONE + "\",\"code\":\"" + ChargeServer.sentCode(PHONE) + "\"}");
        await(() -> login.getToken().getValue() != null);
        SPUtils.setString(Common.TOKEN, login.getToken().getValue().getData().getToken());

        MainViewModel main = new MainViewModel();
        main.setBaseListener(listener);
        main.getMeInfo();
        await(() -> main.getMeList().getValue() != null);
        assertNotNull(main.getMeList().getValue().getId());

        // A value the server never issued; the profile request that follows is refused with
        // authorizeError.
        SPUtils.setString(Common.TOKEN, "stale");
        main.getMeInfo();
        await(() -> !errors.isEmpty());
        assertTrue(errors.get(0).startsWith("authorizeError:"));
    }

    /** With no service listening, the view model hears requestFailed. */
    @Test
    public void transportFailure() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket frees it again, which leaves a
        // port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The view model built next sends its request to that port.
        System.setProperty("k9charge.baseUrl", "http://127.0.0.1:" + port + "/");
        LoginViewModel login = new LoginViewModel();
        login.setBaseListener(listener);
        login.sendVerifyCode("{\"phone\":\"" + PHONE + "\"}");
        await(() -> !errors.isEmpty());
        assertEquals("failed", errors.get(0));
    }
}
