package com.evvetra.dianjian.http.dj;

/**
 * Local failure codes 99990–99995 sit outside the HTTP status range, so onFailed can receive both
 * kinds.
 */
public class HttpCode {

    public static int REQUEST_FAIL = 99990; // 请求失败

    public static int RESPONSE_NULL = 99991;    // 请求回来的 response 为空

    public static int RESPONSE_BODY_FAIL = 99992;    // 请求回来的 response 中的body为空

    public static int RESPONSE_STRING_NULL = 99993;    // response 中解析 string 为空

    public static int JSON_PARSE_FAIL = 99994;    // 解析成实体时候失败

    public static int RESULT_NULL = 99995;
}
