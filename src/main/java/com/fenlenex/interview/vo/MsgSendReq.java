package com.fenlenex.interview.vo;

import lombok.Data;

/**
 * message send base entity
 */
@Data
public class MsgSendReq {

    /**
     * Receiving accounts, comma-separated
     */
    private String accounts;

    /**
     * Message type
     */
    private String type;

    /**
     * Language
     */
    private String lang;

    /**
     * Template short name
     */
    private String mould;
}
