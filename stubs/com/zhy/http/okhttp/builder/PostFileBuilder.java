// Stand-in for okhttputils' com.zhy.http.okhttp.builder.PostFileBuilder (the library is not
// served): a POST whose raw body is the file.
package com.zhy.http.okhttp.builder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected Request buildRequest() {
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null !");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return new Request.Builder().url(url).post(body).build();
    }
}
