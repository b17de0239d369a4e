/*
 * Sends messages and verification codes through the remote SendClient, choosing SMS or mail for
 * each account. sendMsg routes an existing request by its first account. sendCode gets a code from
 * VerifyCodeService, appends it after the template parameters and sends it, throwing when sending
 * fails. checkCode turns a failed check into an exception.
 */
package com.fenlenex.interview.service.impl;

import com.fenlenex.framework.exception.BusinessException;
import com.fenlenex.framework.utils.RegexUtil;
import com.fenlenex.interview.client.SendClient;
import com.fenlenex.interview.em.MessageType;
import com.fenlenex.interview.service.SendMsgService;
import com.fenlenex.interview.vo.EMailSendReq;
import com.fenlenex.interview.vo.MsgSendReq;
import com.fenlenex.interview.vo.PhoneSendReq;
import com.fenlenex.message.domain.MessageCode;
import com.fenlenex.message.service.VerifyCodeService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SendMsgServiceImpl implements SendMsgService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SendMsgServiceImpl.class);

    @Autowired
    private SendClient sendClient;

    @Autowired
    private VerifyCodeService verifyCodeService;


    @Override
    public boolean sendMsg(MsgSendReq msgSendReq) {
        // A null or blank accounts string ends the call with false before any split.
        if (StringUtils.isBlank(msgSendReq.getAccounts())) {
            return false;
        }
        String[] accounts = msgSendReq.getAccounts().split(",");
        if (accounts == null || accounts.length == 0) {
            return false;
        }
        boolean res = false;
        String numOrEmail = RegexUtil.isNumOrEmail(accounts[0]);
        if ("P".equals(numOrEmail)) {
            // The request object must itself be a PhoneSendReq for this cast, as it must be an
            // EMailSendReq in the mail branch.
            res = sendClient.sendPMsg((PhoneSendReq) msgSendReq);
        } else if ("E".equals(numOrEmail)) {
            res = sendClient.sendEMsg((EMailSendReq) msgSendReq);
        }
        return res;
    }


    @Override
    public MessageCode sendCode(String account, String msgId, String language, MessageType messageType, String... params) throws BusinessException {
        MessageCode verifyCode = verifyCodeService.getVerifyCode(account, msgId);
        List<String> contents = new ArrayList<>();
        // Null or empty params leave only the code, while params ("5") give contents ["5", code].
        if (params != null && params.length > 0) {
            for (String param : params) {
                contents.add(param);
            }
        }
        //[params..., verifyCode]
        contents.add(verifyCode.getMsgCode());
        boolean res = false;
        // Unlike sendMsg, this picks the channel only by whether "@" is present, with no pattern
        // check.
        if (!account.contains("@")) {
            PhoneSendReq sendReq = new PhoneSendReq();
            sendReq.setAccounts(account);
            sendReq.setLang(language);
            sendReq.setMould(messageType.getMouldSimple());
            sendReq.setContents(contents);
            res = sendClient.sendPMsg(sendReq);
        } else {
            EMailSendReq sendReq = new EMailSendReq();
            sendReq.setAccounts(account);
            sendReq.setLang(language);
            sendReq.setMould(messageType.getMouldSimple());
            sendReq.setBodys(contents);
            res = sendClient.sendEMsg(sendReq);
        }
        // A false answer, including the fallback's false, becomes a BusinessException, so a
        // returned code was reported as sent.
        if (!res) {
            throw new BusinessException("验证码发送失败");
        }
        return verifyCode;
    }

    @Override
    public boolean checkCode(String account, String msgId, String code, boolean del) throws BusinessException {
        boolean res = verifyCodeService.checkCode(account, msgId, code, del);
        // A failed check throws, so any normal return is true.
        if (!res) {
            throw new BusinessException("验证码错误");
        }
        return res;
    }
}
