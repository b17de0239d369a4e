package com.fenlenex.interview.vo;

import com.fenlenex.message.vo.FileInfo;

import java.util.List;

import lombok.Data;

/**
 * mail send entity
 */
@Data
public class EMailSendReq extends MsgSendReq {

    /**
     * Cc mail
     */
    private String ccUsers;

    /**
     * Bcc mail
     */
    private String bccUsers;

    /**
     * The subject
     */
    private List<String> heads;

    /**
     * Body content
     */
    private List<String> bodys;


    /**
     * file information
     */
    private List<FileInfo> fileInfos;


    /**
     * Every mail request carries type "YJ", but sendMsg routes by account format, not by this
     * type.
     */
    public EMailSendReq() {
        super.setType("YJ");
    }

}
