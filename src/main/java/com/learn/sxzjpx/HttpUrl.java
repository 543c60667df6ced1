/*
 * Holds the server endpoint addresses and the integer request codes used to tell requests apart.
 * Each address is built by appending a "/device/…do" path to URL_HTTP, so changing that one base
 * string moves every endpoint except URL_APK, which comes from BuildConfig instead. Most addresses
 * sit next to a code, and codes 1 to 17 are all distinct.
 */
package com.learn.sxzjpx;

public class HttpUrl {

    /**
     * This base is a separate literal from BuildConfig.url, so editing one does not change the
     * other.
     */
    public static final String URL_HTTP = "http://service.example";

    //下载apk
    public final static String URL_APK = BuildConfig.url_apk;
    //登录
    public static final String URL_LOGIN = URL_HTTP + "/device/login.do";
    public static final int CODE_LOGIN = 1;

    //版本
    public static final String URL_VERSION = URL_HTTP + "/device/version_check.do";
    public static final int CODE_VERSION = 2;

    //修改密码
    public static final String URL_PASSWORD = URL_HTTP + "/device/change_password.do";
    public static final int CODE_PASSWORD = 3;

    //查询用户绑定状态
    public static final String URL_USER_STATUS = URL_HTTP + "/device/user_status.do";
    public static final int CODE_USER_STATUS = 4;

    //查询服务器时间
    public static final String URL_DATETIME = URL_HTTP + "/device/datetime.do";
    public static final int CODE_DATETIME = 5;

    //公共推荐课程
    public static final String URL_RECOMMEND = URL_HTTP + "/device/recommend.do";
    public static final int CODE_RECOMMEND = 6;

    //选修中心
    public static final String URL_COURSE_YEAR = URL_HTTP + "/device/course!year.do";
    public static final int CODE_COURSE_YEAR = 7;

    //选课
    public static final String URL_COURSE_ELECTIVE = URL_HTTP + "/device/course!elective.do";
    public static final int CODE_COURSE_ELECTIVE = 8;

    //同步进度
    public static final String URL_STUDY_SYNC = URL_HTTP + "/device/study_sync.do";
    public static final int CODE_STUDY_SYNC = 9;

    //强制更新课程表
    public static final String URL_USER_COURSE = URL_HTTP + "/device/user_course.do";
    public static final int CODE_USER_COURSE = 10;

    /**
     * These two addresses have no request code declared next to them.
     */
    public static final String URL_USER_EXAM = URL_HTTP + "/device/user_exam.do";
    public static final String URL_USER_RECORD = URL_HTTP + "/device/user_record.do";

    //发送报错信息
    public static final String URL_EXCEPTION = URL_HTTP + "/device/exception!push.do";
    public static final int CODE_EXCEPTION = 11;

    public static final String URL_COURSE_PAYMENT = URL_HTTP + "/device/course_payment.do";
    /**
     * Code 12 is named for the imsmanifest download, not for the course payment address above it.
     */
    public static final int CODE_DOWNLOAD_IMSMANIFEST = 12;

    public static final String URL_REGISTER = URL_HTTP + "/device/register.do";
    /**
     * Code 13 is named for a first elective-year query, not for the register address above it.
     */
    public static final int CODE_FIRST_COURSE_YEAR = 13;

    public static final String URL_USER_RECORD_YEAR = URL_HTTP + "/device/user_record_year.do";
    public static final int CODE_USER_RECORD_YEAR = 14;

    //设置人脸信息
    public static final String URL_FACE_SETUP = URL_HTTP + "/device/face_setup.do";
    public static final int CODE_FACE_SETUP = 15;

    //匹配人脸信息
    public static final String URL_FACE_MATCH = URL_HTTP + "/device/face_match.do";
    public static final int CODE_FACE_MATCH = 16;


    //是否设置人脸
    public static final String URL_FACE_SETED = URL_HTTP + "/device/face_seted.do";
    public static final int CODE_FACE_SETED = 17;
}
