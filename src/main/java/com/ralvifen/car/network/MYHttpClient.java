/*
 * Each call gets its own thread and posts exactly one outcome back through a Handler on the main
 * looper, so delegates always run on the UI thread; calls share no state.
 */
package com.ralvifen.car.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ralvifen.car.dto.BaseDTO;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends GET requests to the API server on a background thread and reads each answer into the
 * delegate's DTO type. The server's address is the system property car.api.
 */
public class MYHttpClient {
    public static <T extends BaseDTO> void get(String path, HttpDelegate<T> delegate) {
        // Works only when the delegate's class extends HttpDelegate directly with a concrete type
        // argument, as in new HttpDelegate<TuJiHomeDTO>() {...}; a deeper subclass makes this cast
        // fail on the caller's thread.
        Type type = ((ParameterizedType) delegate.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // car.api is read on each request, so a change affects the next call; path must begin
            // with a slash.
            String url = System.getProperty("car.api", "http://127.0.0.1:8080") + path;
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                T dto = new Gson().fromJson(reader, type);
                mainHandler.post(() -> {
                    delegate.onRequestFinish();
                    if (dto.code == 200) {
                        delegate.onRequestSuccess(dto);
                    } else {
                        delegate.onRequestError(dto);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    delegate.onRequestFinish();
                    delegate.onNetworkFailure(e);
                });
            }
        }).start();
    }
}
