/*
 * Builds the client object that SplashActivity wraps for APIInterface calls. More_getClient adds
 * an interceptor to a new client built from okHttpClient, parses the base URL from the
 * filemangerpro.api.url system property (or a fixed default), registers a Gson converter and
 * returns the assembled object. The interceptor passes every response through getResponseString,
 * which decodes the buffered body with the charset named in its content type, or with UTF-8.
 */
package com.lorvatra.filemangerpro.Data;

import com.google.gson.Gson;

import g.b0;
import g.d0;
import g.q;
import g.r;
import g.s;

import h.f_2;
import h.h_2;

import j.k;
import j.t;
import j.u;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class APIClient {
    public static u More_getClient() {
        g.u.b_2 okHttpClient = new g.u.b_2();
        // Passes each request on unchanged via chain.a(chain.b()), reads the response body through
        // getResponseString, discards that string and returns the original response.
        r interceptor = new r() {
            @Override
            public b0 intercept(r.a chain) throws IOException {
                b0 response = chain.a(chain.b());
                getResponseString(response);
                return response;
            }
        };

        okHttpClient.d.add(interceptor);
        g.u client = new g.u(okHttpClient);

        u.a retrofitBuilder = new u.a();
        q.b_2 urlBuilder = new q.b_2();
        q baseUrl;
        // The property is read here and again for the error message; a value that does not parse
        // leaves baseUrl null and raises IllegalArgumentException naming the bad URL.
        if (urlBuilder.d(null, System.getProperty("filemangerpro.api.url", "https://203.0.113.10/")) == q.b_2.a.SUCCESS) {
            baseUrl = urlBuilder.a();
        } else {
            baseUrl = null;
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + System.getProperty("filemangerpro.api.url", "https://203.0.113.10/"));
        }
        // Requires the last path segment to be empty, which per the message means the URL ends in
        // /; a value without the trailing slash is rejected before anything is built.
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        retrofitBuilder.b = new t(retrofitBuilder, baseUrl);
        retrofitBuilder.c.add(new j.w.a.a(new Gson()));
        retrofitBuilder.a = client;
        if (retrofitBuilder.b == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // client was just created with the interceptor, so it is the call factory here and the
        // fallback branch is not taken.
        g.u callFactory = client == null ? new g.u(new g.u.b_2()) : client;
        // Both factory lists are copied into new lists, and the adapter from k.a is appended after
        // any already registered.
        ArrayList callAdapterFactories = new ArrayList<>(retrofitBuilder.d);
        callAdapterFactories.add(k.a.a(null));
        ArrayList converterFactories = new ArrayList<>(retrofitBuilder.c);
        return new u(callFactory, retrofitBuilder.b, converterFactories, callAdapterFactories, null, false);

    }

    /**
     * Requires a response with a body, since response.g is used without a null check.
     */
    public static String getResponseString(b0 response) {
        d0 body = response.g;
        h_2 source = body.m0();
        try {
            source.K(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            // A failed read is only printed; decoding still goes ahead.
            e.printStackTrace();
        }
        f_2 buffer = source.b();
        // Defaults to UTF-8; a charset named in the content type overrides it, and an unknown name
        // makes Charset.forName throw.
        Charset UTF8 = Charset.forName("UTF-8");
        s contentType = body.D();
        if (contentType != null) {
            UTF8 = Charset.forName("UTF-8");
            String charsetName = contentType.c;
            if (charsetName != null) {
                UTF8 = Charset.forName(charsetName);
            }
        }

        if (UTF8 == null) {
            return " ";
        }
        // Decoding works on buffer.clone(), and an EOFException from it is rethrown as an
        // AssertionError.
        f_2 copy = buffer.clone();
        try {
            return copy.u0(copy.c, UTF8);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }
}
