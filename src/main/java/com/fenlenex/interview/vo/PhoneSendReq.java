package com.fenlenex.interview.vo;

import java.util.List;

import lombok.Data;

/**
 * text message send entity
 */
@Data
public class PhoneSendReq extends MsgSendReq {

    /**
     * Template parameters
     */
    private List<String> contents;

    /**
     * Every text message request carries type "DX".
     */
    public PhoneSendReq() {
        super.setType("DX");
    }
}
