/*
 * Stand-in for the remote service server-interview, which cannot be had here: it "sends" SMS and
 * mail by printing them and keeps the apply tasks in memory. Port 8081 unless --server.port says
 * otherwise.
 */
package serverinterview;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Sends print one line per comma-separated account and return false for blank accounts or a
 * missing or empty content list; apply tasks with a non-blank account are held in memory, and
 * supply and query calls return only whether any are held.
 */
@SpringBootApplication
@RestController
public class ServerInterviewStub {

    private final List<Map<String, Object>> applyTasks = new CopyOnWriteArrayList<>();

    public static void main(String[] args) {
        SpringApplication application = new SpringApplication(ServerInterviewStub.class);
        application.setDefaultProperties(Map.of("server.port", "8081"));
        application.run(args);
    }

    @PostMapping("/interview/send/sendPMsg")
    public boolean sendPMsg(@RequestBody Map<String, Object> req) {
        return send(req, "contents", "SMS contents=" + req.get("contents"));
    }

    @PostMapping("/interview/send/sendEMsg")
    public boolean sendEMsg(@RequestBody Map<String, Object> req) {
        return send(req, "bodys", "mail heads=" + req.get("heads") + " bodys=" + req.get("bodys"));
    }

    private boolean send(Map<String, Object> req, String contentName, String content) {
        if (!(req.get("accounts") instanceof String accounts) || accounts.isBlank()
                || !(req.get(contentName) instanceof List<?> contents) || contents.isEmpty()) {
            return false;
        }
        for (String account : accounts.split(",")) {
            System.out.println("to " + account + " mould=" + req.get("mould") + " lang=" + req.get("lang") + " " + content);
        }
        return true;
    }

    @PostMapping("/server-interview/application/applyTask")
    public boolean applyTask(@RequestBody Map<String, Object> applyData) {
        if (!(applyData.get("account") instanceof String account) || account.isBlank()) {
            return false;
        }
        return applyTasks.add(applyData);
    }

    @PostMapping("/server-interview/application/supplyApplyTask")
    public boolean supplyApplyTask() {
        applyTasks.forEach(task -> System.out.println("supply apply task " + task));
        return !applyTasks.isEmpty();
    }

    @PostMapping("/server-interview/application/quickApplyQuery")
    public boolean quickApplyQuery() {
        return !applyTasks.isEmpty();
    }

    @PostMapping("/server-interview/application/applyQuery")
    public boolean applyQuery() {
        return !applyTasks.isEmpty();
    }
}
