package com.fenlenex.framework.exception;

/**
 * business exception, carrying a message for the caller
 */
public class BusinessException extends Exception {

    public BusinessException(String message) {
        super(message);
    }
}
