/*
 * Builds xUtils RequestParams for each server call. Every call starts from baseRequestParams for
 * timeouts and cache age; most put their fields into a map, which EncryptJsonStr turns into JSON
 * and AES-encrypts before createrParams sends it as the single "param" field to an HttpUrl
 * address. getCurrencyData seeds the map with the stored user id, so those requests depend on a
 * prior setUserLoginBean. The manifest download instead saves a file into the course's download
 * directory.
 */
package com.learn.sxzjpx;

import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.utils.AesUtil;
import com.learn.sxzjpx.utils.AppUtils;
import com.learn.sxzjpx.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class RequestParamsFactory {


    /**
     * Connect and read timeouts are 30 000 ms each; the cache max age is 5 * 1000 = 5000 ms.
     */
    public static RequestParams baseRequestParams() {
        RequestParams mParams = new RequestParams();
        mParams.setConnectTimeout(30 * 1000);
        mParams.setReadTimeout(30 * 1000);
        mParams.setCacheMaxAge(5 * 1000);
        return mParams;
    }

    /**
     * The logged value comes from a second encrypt call; the returned string is encrypted
     * separately.
     */
    public static String EncryptJsonStr(Map<String, Object> map) {
        String json = AesUtil.valueJson(map);
        LogUtils.e("json=" + AesUtil.encrypt(json));
        return AesUtil.encrypt(json);
    }

    /**
     * A new mutable map each call, so callers can add keys without affecting other requests.
     */
    public static Map<String, Object> getCurrencyData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", MyApplication.getUserId_2());
        return map;
    }

    public static RequestParams createUrlParams(String url) {
        RequestParams mParams = baseRequestParams();
        mParams.setUri(url);
        return mParams;
    }

    /**
     * The server receives only the encrypted JSON, under the "param" key.
     */
    public static RequestParams createrParams(String url, String json) {
        RequestParams mParams = baseRequestParams();
        mParams.setUri(url);
        mParams.addParameter("param", json);
        return mParams;
    }

    /**
     * Fetches courseware_url + "/imsmanifest.xml" into the course folder; an invalid course_no
     * makes getDownloadCourseDir throw before any request exists. Resume and renaming are off so
     * the file is written at exactly that path.
     */
    public static RequestParams downloadImsmanifest(CourseBean courseBean) {
        RequestParams mParams = baseRequestParams();
        String pathName = "/imsmanifest.xml";
        mParams.setUri(courseBean.courseware_url + pathName);
        mParams.setAutoResume(false);
        mParams.setAutoRename(false);
        mParams.setSaveFilePath(MyApplication.getDownloadCourseDir(courseBean.course_no).getAbsolutePath() + pathName);
        return mParams;
    }

    public static RequestParams getChangePassword(String old_password, String new_password) {
        Map<String, Object> map = getCurrencyData();
        map.put("old_password", old_password);
        map.put("new_password", new_password);
        return createrParams(HttpUrl.URL_PASSWORD, EncryptJsonStr(map));
    }

    /**
     * No user_id is sent, since no user is stored before login.
     */
    public static RequestParams getLogin(String name, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("password", pwd);
        return createrParams(HttpUrl.URL_LOGIN, EncryptJsonStr(map));
    }

    public static RequestParams getRecommend() {
        return createrParams(HttpUrl.URL_RECOMMEND, EncryptJsonStr(getCurrencyData()));
    }

    public static RequestParams getElectiveCourse(String course_id) { //course_id 课程编号
        Map<String, Object> map = getCurrencyData();
        map.put("course_id", course_id);
        return createrParams(HttpUrl.URL_COURSE_ELECTIVE, EncryptJsonStr(map));
    }

    public static RequestParams getUserCourse() {
        return createrParams(HttpUrl.URL_USER_COURSE, EncryptJsonStr(getCurrencyData()));
    }

    public static RequestParams getElectiveCenterCourse(String year, String course_type) {
        Map<String, Object> map = getCurrencyData();
        map.put("year", year);
        map.put("course_type", course_type);
        return createrParams(HttpUrl.URL_COURSE_YEAR, EncryptJsonStr(map));
    }

    /**
     * Sends both the stored user id and client id, each empty when no user is stored.
     */
    public static RequestParams getUserStatus() {
        Map<String, Object> map = getCurrencyData();
        map.put("client_id", MyApplication.getClientId());
        return createrParams(HttpUrl.URL_USER_STATUS, EncryptJsonStr(map));
    }

    /**
     * Sends the installed version name and device type "2" so the server can compare versions.
     */
    public static RequestParams getVersion() {
        Map<String, Object> map = getCurrencyData();
        map.put("version", AppUtils.getAppVersionName(MyApplication.getContext()));
        map.put("device", String.valueOf(MyApplication.TYPE_DEVICES));
        return createrParams(HttpUrl.URL_VERSION, EncryptJsonStr(map));
    }

    /**
     * Has no user_id, so it can be sent when no user is logged in.
     */
    public static RequestParams getException(String exception) {
        Map<String, Object> map = new HashMap<>();
        map.put("exception", exception);
        map.put("device", String.valueOf(MyApplication.TYPE_DEVICES));
        return createrParams(HttpUrl.URL_EXCEPTION, EncryptJsonStr(map));
    }

    public static RequestParams getUserRecordYears() {
        return createrParams(HttpUrl.URL_USER_RECORD_YEAR, EncryptJsonStr(getCurrencyData()));
    }

    public static RequestParams getFaceSeted() {
        return createrParams(HttpUrl.URL_FACE_SETED, EncryptJsonStr(getCurrencyData()));
    }

    /**
     * The image string goes under "image" together with the user id.
     */
    public static RequestParams getFaceSetUp(String bitmap) {
        Map<String, Object> map = getCurrencyData();
        map.put("image", bitmap);
        return createrParams(HttpUrl.URL_FACE_SETUP, EncryptJsonStr(map));
    }
    /**
     * Same payload shape as face setup, sent to the match address.
     */
    public static RequestParams getFaceMatch(String bitmap) {
        Map<String, Object> map = getCurrencyData();
        map.put("image", bitmap);
        return createrParams(HttpUrl.URL_FACE_MATCH, EncryptJsonStr(map));
    }
}
