/*
 * Generic response wrapper holding a numeric code, a message and a typed payload.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJBase<T> {

    int code;

    String msg;

    T data;
}
