/*
 * Response body of the secret-code request, filled in by Gson. On success, result holds the code;
 * on failure, message holds the error text.
 */
package com.dradatra.hqj.thirdparty.czb;

public class CzbRespose {
    //200时表示成功，其他表示错误
    private int code;
    //错误时候的错误信息
    private String message;
    //成功后的结果信息
    private String result;

    public boolean isSuccess(){
        // If the JSON has no code, the field stays 0 and the response counts as a failure.
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
