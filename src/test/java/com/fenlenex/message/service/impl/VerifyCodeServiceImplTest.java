package com.fenlenex.message.service.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VerifyCodeServiceImplTest {

    private final VerifyCodeServiceImpl service = new VerifyCodeServiceImpl();

    @Test
    void onlyTheRightCodeForThatAccountAndMsgIdPasses() {
        String code = service.getVerifyCode("13800138000", "login").getMsgCode();
        assertFalse(service.checkCode("13800138000", "login", code + "1", false));
        assertFalse(service.checkCode("13900139000", "login", code, false));
        assertFalse(service.checkCode("13800138000", "register", code, false));
        assertTrue(service.checkCode("13800138000", "login", code, false));
    }

    @Test
    void delSpendsTheCodeAndFalseKeepsIt() {
        String code = service.getVerifyCode("a@example.com", "login").getMsgCode();
        assertTrue(service.checkCode("a@example.com", "login", code, false));
        assertTrue(service.checkCode("a@example.com", "login", code, true));
        assertFalse(service.checkCode("a@example.com", "login", code, true));
    }

    @Test
    void aNewCodeReplacesTheOldOne() {
        String first = service.getVerifyCode("13800138000", "login").getMsgCode();
        String second = service.getVerifyCode("13800138000", "login").getMsgCode();
        assertTrue(service.checkCode("13800138000", "login", second, false));
        assertTrue(first.equals(second) || !service.checkCode("13800138000", "login", first, false));
    }
}
