/*
 * Fallback for SendClient, named in its Feign annotation: both SMS and mail sends return false,
 * which SendMsgServiceImpl.sendCode turns into a BusinessException.
 */
package com.fenlenex.interview.client.hystrix;

import com.fenlenex.interview.client.SendClient;
import com.fenlenex.interview.vo.EMailSendReq;
import com.fenlenex.interview.vo.PhoneSendReq;

import org.springframework.stereotype.Service;

@Service
public class SendClientHystrix implements SendClient {


    @Override
    public boolean sendPMsg(PhoneSendReq msgSendReq) {
        return false;
    }

    @Override
    public boolean sendEMsg(EMailSendReq sendReq) {
        return false;
    }
}
