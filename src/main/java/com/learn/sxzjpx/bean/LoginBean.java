/*
 * Plain data holder for a signed-in user's id, client id and face status.
 */
package com.learn.sxzjpx.bean;

public class LoginBean {

    public UserBean user;

    public static class UserBean {
        public String id;
        public String client_id;
        public int face_status;
    }
}
