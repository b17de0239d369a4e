package com.fenlenex.message.domain;

import lombok.Data;

/**
 * verification code information
 */
@Data
public class MessageCode {

    /**
     * Verification code
     */
    private String msgCode;
}
