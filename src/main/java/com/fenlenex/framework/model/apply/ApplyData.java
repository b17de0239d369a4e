package com.fenlenex.framework.model.apply;

import lombok.Data;

/**
 * apply task data
 */
@Data
public class ApplyData {

    /**
     * Applying account
     */
    private String account;

    /**
     * Apply content
     */
    private String content;
}
