// Stand-in for the exam server on 127.0.0.1: answers from stubs/quiz.properties and its users.
package com.brabelio.exam;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class QuizServer {
    public final Properties data = new Properties();
    private final List<String> names = new ArrayList<>(), pwds = new ArrayList<>();
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public QuizServer() throws Exception {
        data.load(new FileReader("stubs/quiz.properties", UTF_8));
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv[1]);
            }
            byte[] body = answer(query).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(Map<String, String> query) {
        String action = query.get("a"), name = query.get("username"), pwd = query.get("pwd");
        if (action.equals("regist")) {
            if (names.contains(name)) return "{\"code\":1,\"msg\":\"用户名已被注册\"}";
            names.add(name);
            pwds.add(pwd);
            return "{\"code\":0,\"data\":" + names.size() + "}";
        }
        if (action.equals("login")) {
            int uid = Integer.parseInt(query.get("uid"));
            if (uid > pwds.size() || !pwds.get(uid - 1).equals(pwd)) return "{\"code\":2,\"msg\":\"密码错误\"}";
        }
        return "{\"code\":0,\"data\":" + data.getProperty(action) + "}";
    }
}
