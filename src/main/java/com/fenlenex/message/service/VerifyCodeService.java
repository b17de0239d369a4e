package com.fenlenex.message.service;

import com.fenlenex.message.domain.MessageCode;

/**
 * Keeps one verification code per account and message id.
 */
public interface VerifyCodeService {

    /**
     * Make a new verification code, replacing the one kept before
     *
     * @param account account
     * @param msgId   message id
     * @return verification code information
     */
    MessageCode getVerifyCode(String account, String msgId);

    /**
     * verify the verification code
     *
     * @param account account
     * @param msgId   message id
     * @param code    verification code
     * @param del     true remove the code once it passes, false keep it
     * @return true validate pass, false validate fail
     */
    boolean checkCode(String account, String msgId, String code, boolean del);
}
