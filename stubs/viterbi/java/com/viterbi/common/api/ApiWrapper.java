// Stand-in for the maker's com.viterbi.common library (not served by any registry): JSON POST requests.
package com.viterbi.common.api;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

public class ApiWrapper {
    // Posts body as JSON and emits the parsed reply. The system property "baidu.server"
    // (e.g. http://127.0.0.1:8790) replaces the url's scheme and host, keeping the path.
    public Observable<Object> commonRequest_post_object(String url, Object body) {
        return Observable.fromCallable(() -> {
            Gson gson = new Gson();
            String server = System.getProperty("baidu.server");
            URL u = new URL(url);
            if (server != null) {
                u = new URL(server + u.getFile());
            }
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(in, Object.class);
            } finally {
                c.disconnect();
            }
        });
    }
}
