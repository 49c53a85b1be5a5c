package com.belvevia.teleprompter.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    // Posts the form params to url with the token as access_token and returns the reply's body.
    // The system property "baidu.server" (e.g. http://127.0.0.1:8790) replaces the url's scheme
    // and host, keeping the path.
    public static String post(String url, String accessToken, String params) throws IOException {
        String server = System.getProperty("baidu.server");
        if (server != null) {
            url = server + new URL(url).getFile();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url + "?access_token=" + accessToken).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(VTBStringUtils.readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }
}
