/*
 * Robolectric tests of MyApplication's app-wide setup. They check that startup writes a non-empty
 * icon into the cache directory and installs ErrorActivity as the crash screen. They check that
 * the signed-in user getters follow setUserLoginBean, and that per-user course folders refuse path
 * escapes. They check that ErrorActivity shows the stack trace from its intent, and that new
 * refresh layouts get the app's header and footer defaults.
 */
package com.learn.sxzjpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.ui.activity.ErrorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Builds a LoginBean with a filled user; RequestParamsFactoryTest also uses it to sign a user
     * in.
     */
    static LoginBean user(String id, String clientId, int faceStatus) {
        LoginBean bean = new LoginBean();
        bean.user = new LoginBean.UserBean();
        bean.user.id = id;
        bean.user.client_id = clientId;
        bean.user.face_status = faceStatus;
        return bean;
    }

    @Test
    public void startsWithIconAndCrashScreen() {
        StartApp.start();
        File icon = MyApplication.getIconPath();
        // The icon must sit directly in the internal cache directory and hold data.
        assertEquals(MyApplication.getContext().getCacheDir(), icon.getParentFile());
        assertTrue(icon.length() > 0);
        assertEquals(ErrorActivity.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
    }

    @Test
    public void signedInUserAndFolders() {
        // These expect no user to be signed in when the test starts: empty ids and face status 0.
        assertEquals("", MyApplication.getUserId_2());
        assertEquals("", MyApplication.getClientId());
        assertEquals(0, MyApplication.getUserface());

        MyApplication.setUserLoginBean(user("u1", "c1", 1));
        assertEquals("u1", MyApplication.getUserId_2());
        assertEquals("c1", MyApplication.getClientId());
        assertEquals(1, MyApplication.getUserface());
        // A second login replaces the first wholesale: face status drops from 1 to 0.
        MyApplication.setUserLoginBean(user("u2", "c2", 0));
        assertEquals("u2", MyApplication.getUserId_2());
        assertEquals(0, MyApplication.getUserface());

        File course = MyApplication.getDownloadCourseFileDir("k1");
        assertTrue(course.isDirectory());
        // For "k1", the course folder is created beneath <user sdcard dir>/Course, and that user
        // dir is named by the current id, "u2".
        assertTrue(course.getPath().startsWith(new File(MyApplication.getUserSdcardDir(), "Course").getPath()));
        assertEquals("u2", MyApplication.getUserSdcardDir().getName());
        // A course number like "../../x" must be rejected with IllegalArgumentException rather
        // than resolve outside the user folder.
        try {
            MyApplication.getDownloadCourseDir("../../x");
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // Passing null signs the user out, and the id falls back to "".
        MyApplication.setUserLoginBean(null);
        assertEquals("", MyApplication.getUserId_2());
    }

    @Test
    public void errorActivityShowsStackTrace() {
        // The extra key is the one CustomActivityOnCrash reads the stack trace from, so the screen
        // shows this text.
        Intent intent = new Intent(MyApplication.getContext(), ErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.tv_error)).getText().toString();
        assertTrue(shown, shown.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void refreshLayoutTakesAppDefaults() {
        SmartRefreshLayout layout = new SmartRefreshLayout(MyApplication.getContext());
        // Children 0 and 1 are the header and footer built from the creators MyApplication
        // registered.
        ClassicsHeader header = (ClassicsHeader) layout.getChildAt(0);
        ClassicsFooter footer = (ClassicsFooter) layout.getChildAt(1);
        assertEquals(SpinnerStyle.Translate, header.getSpinnerStyle());
        assertEquals(SpinnerStyle.Translate, footer.getSpinnerStyle());
        String text = header.getText().toString();
        // The header text must be the fixed prefix followed by a yyyy-MM-dd HH:mm timestamp.
        assertTrue(text, text.matches("上次更新 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }
}
