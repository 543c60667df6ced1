/*
 * Plain data holder pairing a course number with its courseware URL.
 */
package com.learn.sxzjpx.bean;

public class CourseBean {

    public String course_no;
    public String courseware_url;
}
