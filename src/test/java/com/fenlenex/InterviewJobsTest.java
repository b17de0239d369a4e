/*
 * Integration tests that start the stub server on a free port, then start the module through
 * InterviewExample.start with its server-interview address pointed at that port. SendMsgService
 * and ApplyClient therefore make real HTTP calls. The stub prints each message it accepts, and
 * CapturedOutput lets the tests check those lines. Both contexts are static, shared by every test
 * and built once. The stub must start first because its port forms the module's argument.
 */
package com.fenlenex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenlenex.framework.exception.BusinessException;
import com.fenlenex.framework.model.apply.ApplyData;
import com.fenlenex.interview.client.ApplyClient;
import com.fenlenex.interview.em.MessageType;
import com.fenlenex.interview.service.SendMsgService;
import com.fenlenex.interview.vo.EMailSendReq;
import com.fenlenex.interview.vo.PhoneSendReq;

import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;

import serverinterview.ServerInterviewStub;

@ExtendWith(OutputCaptureExtension.class)
class InterviewJobsTest {

    /**
     * A port is appended to this prefix. It sets the address of the first instance of the service
     * id server-interview for Spring Cloud's simple discovery client.
     */
    private static final String URI = "--spring.cloud.discovery.client.simple.instances.server-interview[0].uri=http://localhost:";

    private static ConfigurableApplicationContext stub, context;

    private static SendMsgService sendMsgService;

    private static ApplyClient applyClient;

    @BeforeAll
    static void start() {
        // Port 0 lets the server choose a free port, and local.server.port reports the one it
        // took.
        stub = SpringApplication.run(ServerInterviewStub.class, "--server.port=0");
        context = InterviewExample.start(URI + stub.getEnvironment().getProperty("local.server.port"));
        sendMsgService = context.getBean(SendMsgService.class);
        applyClient = context.getBean(ApplyClient.class);
    }

    @AfterAll
    static void stop() {
        // The module is closed before the stub it calls.
        context.close();
        stub.close();
    }

    private static PhoneSendReq sms(String accounts) {
        PhoneSendReq sms = new PhoneSendReq();
        sms.setAccounts(accounts);
        sms.setMould("YZM");
        sms.setLang("zh");
        sms.setContents(List.of("hello"));
        return sms;
    }

    @Test
    void sendMsgBySmsAndByMail(CapturedOutput output) {
        // Two comma-separated numbers should give one printed line per account, as the expected
        // output shows.
        assertTrue(sendMsgService.sendMsg(sms("13800138000,13900139000")));
        EMailSendReq mail = new EMailSendReq();
        mail.setAccounts("a@example.com");
        mail.setHeads(List.of("subject"));
        mail.setBodys(List.of("body"));
        assertTrue(sendMsgService.sendMsg(mail));
        // The mail request set no mould or lang, so the stub prints null for both.
        assertThat(output).contains("to 13800138000 mould=YZM lang=zh SMS contents=[hello]",
                "to 13900139000 mould=YZM lang=zh SMS contents=[hello]",
                "to a@example.com mould=null lang=null mail heads=[subject] bodys=[body]");
    }

    @Test
    void sendMsgRefusesBlankOrUnknownAccountsWithoutCalling(CapturedOutput output) {
        // The test expects false for a blank account and for a list holding an account that is
        // neither a number nor an address. It also expects no SMS line at all, meaning the stub
        // was never reached.
        assertFalse(sendMsgService.sendMsg(sms(" ")));
        assertFalse(sendMsgService.sendMsg(sms("li-lei,13800138000")));
        assertThat(output).doesNotContain("to li-lei", "SMS");
    }

    @Test
    void sendCodeSendsParamsThenCode(CapturedOutput output) throws BusinessException {
        // The expected output shows the generated code appended after the given parameter "Alice".
        // It also shows the mould being the type's short template name, such as DLQRYZM.
        String code = sendMsgService.sendCode("13800138000", "login", "zh", MessageType.登录确认验证码, "Alice").getMsgCode();
        String mailCode = sendMsgService.sendCode("b@example.com", "login", "en", MessageType.邮箱认证, "Bob").getMsgCode();
        assertThat(output).contains("to 13800138000 mould=DLQRYZM lang=zh SMS contents=[Alice, " + code + "]",
                "to b@example.com mould=YXRZ lang=en mail heads=null bodys=[Bob, " + mailCode + "]");
    }

    @Test
    void checkCodeIsSpentWithDel() throws BusinessException {
        String code = sendMsgService.sendCode("13700137000", "reset", "zh", MessageType.修改密码验证码).getMsgCode();
        assertTrue(sendMsgService.checkCode("13700137000", "reset", code, true));
        // After a pass with del true the code is gone, so a second identical check is expected to
        // throw with the message 验证码错误 rather than return false.
        BusinessException e = assertThrows(BusinessException.class,
                () -> sendMsgService.checkCode("13700137000", "reset", code, true));
        assertEquals("验证码错误", e.getMessage());
    }

    @Test
    void applyTaskThenItsQueries(CapturedOutput output) {
        ApplyData applyData = new ApplyData();
        applyData.setAccount("13800138000");
        applyData.setContent("resume");
        assertTrue(applyClient.applyTask(applyData));
        assertTrue(applyClient.supplyApplyTask());
        assertTrue(applyClient.quickApplyQuery());
        assertTrue(applyClient.applyQuery());
        // The stub keeps tasks for the life of the shared context. This test adds one first, so
        // the three queries see a non-empty list and supplyApplyTask prints it as a map.
        assertThat(output).contains("supply apply task {account=13800138000, content=resume}");
    }

    @Test
    void unreachableServiceFallsBackToFalse() throws Exception {
        // The ServerSocket on port 0 is closed right away, giving a port that was free a moment
        // ago. The second context then points at a port nothing listens on.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try (ConfigurableApplicationContext down = InterviewExample.start(URI + port)) {
            SendMsgService service = down.getBean(SendMsgService.class);
            ApplyClient client = down.getBean(ApplyClient.class);
            // With the service unreachable, the test expects sendMsg and applyTask to return
            // false, and sendCode to throw BusinessException with 验证码发送失败.
            assertFalse(service.sendMsg(sms("13800138000")));
            BusinessException e = assertThrows(BusinessException.class,
                    () -> service.sendCode("c@example.com", "login", "zh", MessageType.验证码));
            assertEquals("验证码发送失败", e.getMessage());
            assertFalse(client.applyTask(new ApplyData()));
        }
    }
}
