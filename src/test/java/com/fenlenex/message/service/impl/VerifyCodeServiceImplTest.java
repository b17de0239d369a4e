/*
 * Unit tests that build VerifyCodeServiceImpl with new, without Spring; JUnit makes a fresh
 * instance per test, so each test starts with an empty code map. They check that a code is bound
 * to both account and message id, and that a newer code replaces the older one. They also check
 * that del true removes a passing code while false keeps it.
 */
package com.fenlenex.message.service.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VerifyCodeServiceImplTest {

    private final VerifyCodeServiceImpl service = new VerifyCodeServiceImpl();

    @Test
    void onlyTheNewestCodeOfThatAccountAndMsgIdPasses() {
        String old = service.getVerifyCode("13800138000", "login").getMsgCode();
        String code = service.getVerifyCode("13800138000", "login").getMsgCode();
        // Two random draws can be equal, and then the old code passes. The inequality guard keeps
        // the assertion true in that case.
        assertFalse(!old.equals(code) && service.checkCode("13800138000", "login", old, false));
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
}
