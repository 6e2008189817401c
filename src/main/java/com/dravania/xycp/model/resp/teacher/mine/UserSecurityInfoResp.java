/*
 * Security settings holder whose binding fields have setters, so page code can change phone, mail
 * and the two account bindings in place after the object is received; question has only a getter.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The user's security settings: bound phone and mail (empty when unbound), whether
 * security questions are set (question == 1), and the WeChat and education-cloud (jyy)
 * bindings (1 bound, 0 not) with their account names.
 */
public class UserSecurityInfoResp {

    /**
     * A check for empty alone misses a null value; a test that covers both null and empty handles
     * either case, and the same goes for mail.
     */
    private String phone;
    private String mail;
    /**
     * Unset ints read 0, which means not set or not bound.
     */
    private int question;
    /**
     * weixin and weixinName are changed by separate setters, so update both together to keep the
     * flag and the name in step; the same holds for jyy and jyyName.
     */
    private int weixin;
    private String weixinName;
    private int jyy;
    private String jyyName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getQuestion() {
        return question;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public int getJyy() {
        return jyy;
    }

    public void setJyy(int jyy) {
        this.jyy = jyy;
    }

    public String getJyyName() {
        return jyyName;
    }

    public void setJyyName(String jyyName) {
        this.jyyName = jyyName;
    }
}
