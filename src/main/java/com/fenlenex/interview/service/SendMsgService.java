package com.fenlenex.interview.service;

import com.fenlenex.framework.exception.BusinessException;
import com.fenlenex.interview.em.MessageType;
import com.fenlenex.interview.vo.MsgSendReq;
import com.fenlenex.message.domain.MessageCode;

/**
 * The implementation throws BusinessException when sendCode's send fails or checkCode's check
 * fails, so both only return on success. sendMsg reports failure as false instead. In sendCode,
 * params come first and the code comes last.
 */
public interface SendMsgService {

    /**
     * Send message
     *
     * @param msgSendReq message request
     * @return whether sending succeeded
     */
    boolean sendMsg(MsgSendReq msgSendReq);


    /**
     * Send a verification code to a phone or email account
     *
     * @param account     account
     * @param msgId       message id
     * @param language    language
     * @param messageType message template type
     * @param params      parameter
     * @return verification code information
     * @throws BusinessException exception information
     */
    MessageCode sendCode(String account, String msgId, String language, MessageType messageType, String... params) throws BusinessException;


    /**
     * verify the verification code
     *
     * @param account account
     * @param msgId   message id
     * @param code    verification code
     * @param del     true remove the code once it passes, false keep it
     * @return true validate pass, false validate fail
     * @throws BusinessException exception information
     */
    boolean checkCode(String account, String msgId, String code, boolean del) throws BusinessException;
}
