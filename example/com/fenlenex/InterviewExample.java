/*
 * Starts the Spring context with no web server, then reads standard input one line at a time. Each
 * line is split on whitespace and passed to run, which sends the first word to a SendMsgService or
 * ApplyClient call and passes the remaining words along as arguments. Each result, or the message
 * of a BusinessException, is printed. When input ends, the context is closed and its exit code is
 * handed to System.exit. The tests also call start, adding arguments that point the module at
 * another service address.
 */
package com.fenlenex;

import com.fenlenex.framework.exception.BusinessException;
import com.fenlenex.framework.model.apply.ApplyData;
import com.fenlenex.interview.client.ApplyClient;
import com.fenlenex.interview.em.MessageType;
import com.fenlenex.interview.service.SendMsgService;
import com.fenlenex.interview.vo.EMailSendReq;
import com.fenlenex.interview.vo.MsgSendReq;
import com.fenlenex.interview.vo.PhoneSendReq;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.springframework.boot.Banner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example caller: loads the module, reads one command a line from standard input and prints each
 * result.
 */
@SpringBootApplication
public class InterviewExample {

    public static ConfigurableApplicationContext start(String... args) {
        // WebApplicationType.NONE keeps the module from opening an HTTP port. The banner is off
        // and root logging is raised to WARN, so standard output carries little besides the
        // printed results. args reach run, so "--name=value" arguments override properties.
        return new SpringApplicationBuilder(InterviewExample.class).web(WebApplicationType.NONE)
                .bannerMode(Banner.Mode.OFF).properties("logging.level.root=WARN").run(args);
    }

    public static void main(String[] args) throws Exception {
        ConfigurableApplicationContext context = start(args);
        SendMsgService sendMsgService = context.getBean(SendMsgService.class);
        ApplyClient applyClient = context.getBean(ApplyClient.class);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                // A blank line trims and splits to [""], so it reaches the default case. Only
                // BusinessException is caught here; any other exception from run leaves the loop
                // and ends main.
                System.out.println(run(line.trim().split("\\s+"), sendMsgService, applyClient));
            } catch (BusinessException e) {
                System.out.println(e.getMessage());
            }
        }
        // SpringApplication.exit closes the context and returns the exit code from any
        // ExitCodeGenerator beans, which is 0 when there are none.
        System.exit(SpringApplication.exit(context));
    }

    /**
     * w[0] names the command and the later words are positional arguments. The indexes are not
     * checked, so each case needs at least as many words as it reads.
     */
    private static Object run(String[] w, SendMsgService sendMsgService, ApplyClient applyClient) throws BusinessException {
        switch (w[0]) {
            case "sendMsg":
                // For "sendMsg 13800138000 验证码 hi there", texts is [hi, there], meaning the words
                // after the account and the type name.
                List<String> texts = Arrays.asList(w).subList(3, w.length);
                EMailSendReq mail = new EMailSendReq();
                mail.setBodys(texts);
                PhoneSendReq phone = new PhoneSendReq();
                phone.setContents(texts);
                // Both request forms are filled with the same texts. Any "@" in the account
                // selects the mail request; otherwise the SMS request is used.
                MsgSendReq req = w[1].contains("@") ? mail : phone;
                req.setAccounts(w[1]);
                // The third word must match a MessageType constant name exactly, or valueOf throws
                // IllegalArgumentException.
                req.setMould(MessageType.valueOf(w[2]).getMouldSimple());
                return sendMsgService.sendMsg(req);
            case "sendCode":
                // The words are account, message id, language and type name, and any further words
                // become extra parameters. Only the new code string is returned and printed.
                return sendMsgService.sendCode(w[1], w[2], w[3], MessageType.valueOf(w[4]), Arrays.copyOfRange(w, 5, w.length)).getMsgCode();
            case "checkCode":
                // parseBoolean gives true only for "true", in any case, so any other fifth word
                // keeps the code after a pass.
                return sendMsgService.checkCode(w[1], w[2], w[3], Boolean.parseBoolean(w[4]));
            case "applyTask":
                ApplyData applyData = new ApplyData();
                applyData.setAccount(w[1]);
                applyData.setContent(w[2]);
                return applyClient.applyTask(applyData);
            case "supplyApplyTask":
                return applyClient.supplyApplyTask();
            case "quickApplyQuery":
                return applyClient.quickApplyQuery();
            case "applyQuery":
                return applyClient.applyQuery();
            default:
                return "unknown command: " + w[0];
        }
    }
}
