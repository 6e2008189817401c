/*
 * Gathers the lines OkHttp's logging interceptor emits for one exchange, reformats single-line
 * JSON bodies, and prints the collected block in one call once the end-of-response marker arrives.
 */
package com.dravania.xycp.component;

import com.orhanobut.logger.Logger;
import com.dravania.xycp.utils.JsonUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Collects the lines of one HTTP exchange and hands them to Logger.d in a single call.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder buffer = new StringBuilder();

    @Override
    public void log(String message) {
        // Only a POST request line resets the buffer; request lines for other methods append to
        // whatever is left.
        if (message.startsWith("--> POST")) {
            buffer.setLength(0);
        }
        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonUtils.formatJson(JsonUtils.decodeUnicodeEscapes(message));
        }
        buffer.append(message.concat("\n"));
        // 请求或者响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            Logger.d(buffer.toString());
            // Emptying after the flush keeps the next block from repeating this one.
            buffer.delete(0, buffer.length());
        }
    }
}
