// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the news tab's routes (banners, articles with a title search and pages, the user's questions
// and their replies). Every answer is computed from the store (seed tables and what the app posted).
package com.evvetra.dianjian.stub;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables read: {@code banners}, {@code articles} (each with the {@code imgId} of its picture in
 * {@code files} and the page it opens, a stored file such as {@code files/x.html}), {@code asks}
 * (each with its {@code askReply} list), {@code users}, {@code companies}. Table written:
 * {@code asks}. Pictures and pages come back as the server's own files: pictures as their
 * {@code fileUrl}, pages as full URLs on this server.
 */
public class NewsRoutes {

    static void register(BackendServer server) {
        NewsRoutes r = new NewsRoutes(server);
        server.routes.put("app/banner/list/get", r::banners);
        server.routes.put("app/article/list/get", r::articles);
        server.routes.put("app/ask/add", r::addAsk);
        server.routes.put("app/ask/pageList", r::asks);
    }

    private final BackendServer server;

    NewsRoutes(BackendServer server) {
        this.server = server;
    }

    /** Every banner, by orderNum, with its picture's fileUrl and its page as a full URL. */
    Object banners(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> banner : server.table("banners")) {
            Map<String, Object> b = withImage(banner);
            b.put("bannerUrl", page(banner.get("bannerUrl")));
            out.add(b);
        }
        out.sort((a, b) -> Long.compare(number(a.get("orderNum")), number(b.get("orderNum"))));
        return out;
    }

    /** Articles whose title holds the query's title (all without one), newest first, one page of them. */
    Object articles(BackendServer.Req req) {
        String title = req.query.get("title");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> article : server.table("articles")) {
            if (title != null && !String.valueOf(article.get("title")).toLowerCase().contains(title.toLowerCase())) continue;
            Map<String, Object> a = withImage(article);
            a.put("articleUrl", page(article.get("articleUrl")));
            found.add(a);
        }
        return page(req, found);
    }

    /** Stores the caller's question; the content is required. */
    Object addAsk(BackendServer.Req req) {
        String content = req.query.get("content");
        if (content == null || content.trim().isEmpty()) throw new BackendServer.ApiError(500, "咨询内容不能为空");
        long id = 1;
        for (Map<String, Object> a : server.table("asks")) id = Math.max(id, number(a.get("id")) + 1);
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("id", id);
        ask.put("userId", req.user.get("id"));
        ask.put("content", content);
        ask.put("createdTime", BackendServer.time(new Date()));
        ask.put("askReply", new ArrayList<>());
        server.insert("asks", ask);
        return null;
    }

    /** The questions of the query's userId, newest first, each with the asker's names and its replies. */
    Object asks(BackendServer.Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> ask : server.table("asks")) {
            if (!BackendServer.same(ask.get("userId"), req.query.get("userId"))) continue;
            Map<String, Object> a = new LinkedHashMap<>(ask);
            Map<String, Object> user = server.find("users", "id", ask.get("userId"));
            Map<String, Object> company = user == null ? null : server.find("companies", "companyId", user.get("companyId"));
            a.put("nickName", user == null ? null : user.get("nickName"));
            a.put("companyName", company == null ? null : company.get("name"));
            a.remove("userId");
            found.add(a);
        }
        return page(req, found);
    }

    /** A copy of the record with the fileUrl of its imgId's file. */
    private Map<String, Object> withImage(Map<String, Object> record) {
        Map<String, Object> out = new LinkedHashMap<>(record);
        Map<String, Object> file = server.find("files", "id", record.get("imgId"));
        out.put("fileUrl", file == null ? null : file.get("fileUrl"));
        return out;
    }

    /** A stored page ("files/x.html") as a full URL on this server; null stays null. */
    private String page(Object fileUrl) {
        return fileUrl == null ? null : server.getBaseUrl() + "/" + fileUrl;
    }

    /** Page pageNum (from 1) of pageSize records, newest createdTime first, with the counts. */
    private static Map<String, Object> page(BackendServer.Req req, List<Map<String, Object>> records) {
        records.sort((a, b) -> String.valueOf(b.get("createdTime")).compareTo(String.valueOf(a.get("createdTime"))));
        return BackendServer.page(req, records, 10, r -> r);
    }

    private static long number(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : o == null ? 0 : Long.parseLong(String.valueOf(o));
    }
}
