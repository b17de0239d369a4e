/*
 * Enumerates message channels and message templates, each holding a short code. SendMsgServiceImpl
 * puts getMouldSimple() into the mould field of outgoing phone and mail requests, so these strings
 * must match what the receiving service expects.
 */
package com.fenlenex.interview.em;

/**
 * message type (message code mail), each mapped to its template short name
 */
public enum MessageType {

    短信("DX"),
    /**
     * This short code equals the type that EMailSendReq sets in its constructor.
     */
    邮件("YJ"),

    登录确认验证码("DLQRYZM"),
    会员申请("HYSQ"),
    解绑通知("JBTZ"),
    设备解绑("SBJB"),
    身份验证验证码("SFYZYZM"),
    商户解绑通知("SHJBTZ"),
    修改密码验证码("XGMMYZM"),
    修改支付密码("XGZFMM"),
    系统异常通知("XTYCTZ"),
    信息变更验证码("XXBGYZM"),
    验证码("YZM"),
    注册验证码("ZCYZM"),
    知鲜到市场方("ZXDSCF"),
    知鲜到市场方商户("ZXDSCFSH"),
    手机号码变更("SJHMBG"),
    手机号码变更通知("SJHMBGTZ"),
    电子商城配送商开通("DZSCPSSKT"),
    电子商城商户开通("DZSCSHKT"),
    电子商城会员卡绑定("DZSCHYKBD"),
    显示屏解绑("XSPJB"),
    显示屏解绑通知("XSPJBTZ"),
    邮箱认证("YXRZ"),
    邮箱变更认证("YXBGRZ"),
    邮箱变更通知("YXBGTZ"),
    定制报表("DZBB");



    private String mouldSimple;

    MessageType(String mouldSimple) {
        this.mouldSimple = mouldSimple;
    }

    public String getMouldSimple() {
        return mouldSimple;
    }
}
