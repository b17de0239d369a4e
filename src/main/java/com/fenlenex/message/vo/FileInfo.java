package com.fenlenex.message.vo;

import lombok.Data;

/**
 * mail attachment information
 */
@Data
public class FileInfo {

    /**
     * File name
     */
    private String fileName;

    /**
     * File address
     */
    private String fileUrl;
}
