/*
 * Robolectric tests of RequestParamsFactory and the download path. The param helper decrypts the
 * "param" field to check what login and version requests carry. The download test binds
 * DownloadService through shadows and serves one manifest from a local HTTP server. It then
 * follows a successful fetch and a 404 through Evs events, and finally shows that unbinding leaves
 * no listener behind.
 */
package com.learn.sxzjpx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.download.DownloadService;
import com.learn.sxzjpx.utils.AesUtil;
import com.learn.sxzjpx.utils.Evs;
import com.learn.sxzjpx.utils.GsonUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsFactoryTest {

    /**
     * Reverses AesUtil.encrypt: Base64-decodes the "param" value, decrypts with the same key and
     * mode, then parses the JSON.
     */
    static JsonObject param(RequestParams params) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] json = cipher.doFinal(Base64.getDecoder().decode(params.getStringParameter("param")));
        return GsonUtils.gson().fromJson(new String(json, StandardCharsets.UTF_8), JsonObject.class);
    }

    @Test
    public void loginCarriesEncryptedCredentials() throws Exception {
        RequestParams params = RequestParamsFactory.getLogin("alice", "s3cret");
        assertEquals(HttpUrl.URL_LOGIN, params.getUri());
        // The read timeout is in milliseconds, so 30 seconds appears as 30000.
        assertEquals(30 * 1000, params.getReadTimeout());
        JsonObject json = param(params);
        assertEquals("alice", json.get("username").getAsString());
        assertEquals("s3cret", json.get("password").getAsString());
    }

    @Test
    public void versionCarriesAppVersionDeviceAndUser() throws Exception {
        // Signing in "u7" first is what makes user_id appear in the version payload.
        MyApplication.setUserLoginBean(MyApplicationTest.user("u7", "c7", 0));
        JsonObject json = param(RequestParamsFactory.getVersion());
        assertEquals("1.0", json.get("version").getAsString());
        assertEquals("2", json.get("device").getAsString());
        assertEquals("u7", json.get("user_id").getAsString());
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds in all. Each round idles the main
     * looper so callbacks posted there run. If nothing arrived, remove(0) throws
     * IndexOutOfBoundsException and fails the test.
     */
    static Object await(List<Object> events) throws InterruptedException {
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events.remove(0);
    }

    @Test
    public void downloadServiceFetchesCourseFiles() throws Exception {
        byte[] served = "<manifest identifier=\"k1\"/>".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; the real one is read back via getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; the JDK server answers any other path, such as
        // /k2/imsmanifest.xml, with 404.
        server.createContext("/k1/imsmanifest.xml", exchange -> {
            exchange.sendResponseHeaders(200, served.length);
            exchange.getResponseBody().write(served);
            exchange.close();
        });
        server.start();
        try {
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            // Robolectric starts no real services, so bindService for this component is wired to
            // the binder of a service set up here.
            shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                    Robolectric.setupService(DownloadService.class).onBind(null));
            app.initDownloadService();
            // Idling the main looper delivers the connection callback, which stores the binder in
            // MyApplication.
            shadowOf(Looper.getMainLooper()).idle();
            DownloadService.DownloadServiceBinder binder = MyApplication.getDownloadServiceBinder();
            assertNotNull(binder);

            List<Object> events = new ArrayList<>();
            // One listener collects both outcomes; await hands them back in arrival order.
            Evs.addClassEvent(DownloadService.DownloadServiceBinder.class, events::add);
            CourseBean course = new CourseBean();
            course.course_no = "k1";
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            course.courseware_url = base + "k1";
            binder.download(RequestParamsFactory.downloadImsmanifest(course));
            // The served bytes can only come from base/k1/imsmanifest.xml, and they must land as
            // imsmanifest.xml inside the k1 download folder.
            File saved = (File) await(events);
            assertEquals(new File(MyApplication.getDownloadCourseDir("k1"), "imsmanifest.xml"), saved);
            assertArrayEquals(served, Files.readAllBytes(saved.toPath()));

            course.course_no = "k2";
            course.courseware_url = base + "k2";
            binder.download(RequestParamsFactory.downloadImsmanifest(course));
            // "k2" has no handler, so the failure event is an HttpException carrying code 404.
            assertEquals(404, ((HttpException) await(events)).getCode());

            app.unDownloadService();
            assertNull(MyApplication.getDownloadServiceBinder());
            // After unDownloadService, an event sent on the binder class reaches nobody, so that
            // call must also drop the Evs listeners for that class.
            Evs.sendClassEvent(DownloadService.DownloadServiceBinder.class, "after");
            assertTrue(events.isEmpty());
        } finally {
            // Runs even when an assertion fails; a delay of 0 stops the server at once.
            server.stop(0);
        }
    }
}
