// Stand-in for okhttputils' com.zhy.http.okhttp.builder.PostStringBuilder (the library is not
// served): a POST whose body is the given text.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        // Null is kept and sends no content type; okhttputils falls back to plain text.
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest() {
        if (content == null) {
            throw new IllegalArgumentException("the content can not be null !");
        }
        return new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
