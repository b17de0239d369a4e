/*
 * Keeps one six-digit code per account and message id in a concurrent in-memory map. getVerifyCode
 * draws a code and overwrites the entry; checkCode compares against that entry and can remove it.
 * Codes have no expiry and live only as long as this bean.
 */
package com.fenlenex.message.service.impl;

import com.fenlenex.message.domain.MessageCode;
import com.fenlenex.message.service.VerifyCodeService;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

/**
 * Keeps the verification codes in memory.
 */
@Service
public class VerifyCodeServiceImpl implements VerifyCodeService {

    private final SecureRandom random = new SecureRandom();

    private final Map<String, String> codes = new ConcurrentHashMap<>();

    @Override
    public MessageCode getVerifyCode(String account, String msgId) {
        MessageCode messageCode = new MessageCode();
        // nextInt(1000000) gives 0 to 999999, and %06d pads it, so 4821 becomes "004821".
        messageCode.setMsgCode(String.format("%06d", random.nextInt(1000000)));
        codes.put(key(account, msgId), messageCode.getMsgCode());
        return messageCode;
    }

    @Override
    public boolean checkCode(String account, String msgId, String code, boolean del) {
        String key = key(account, msgId);
        // This is false for a null code, and also when no entry exists, since get then returns
        // null.
        boolean res = code != null && code.equals(codes.get(key));
        if (res && del) {
            // The two-argument remove deletes the entry only if it still holds this code, so a
            // code replaced after the check survives.
            codes.remove(key, code);
        }
        return res;
    }

    private String key(String account, String msgId) {
        // The newline separator keeps ("a", "bc") and ("ab", "c") on different keys.
        return account + "\n" + msgId;
    }
}
