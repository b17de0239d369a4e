package com.fenlenex.interview.client;

import com.fenlenex.interview.client.hystrix.SendClientHystrix;
import com.fenlenex.interview.vo.EMailSendReq;
import com.fenlenex.interview.vo.PhoneSendReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign client for "server-interview" whose paths start with /interview/send. When a call fails,
 * SendClientHystrix answers false, so false covers both a refused send and an unreachable service.
 */
@FeignClient(value = "server-interview", fallback = SendClientHystrix.class)
public interface SendClient {


    /**
     * Send text message
     *
     * @param msgSendReq text message request
     * @return whether sending succeeded
     */
    @PostMapping("/interview/send/sendPMsg")
    boolean sendPMsg(@RequestBody PhoneSendReq msgSendReq);


    /**
     * Send mail
     *
     * @param sendReq mail request
     * @return whether sending succeeded
     */
    @PostMapping("/interview/send/sendEMsg")
    boolean sendEMsg(@RequestBody EMailSendReq sendReq);
}
