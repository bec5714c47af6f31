package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * Envelope of the old REST replies: {code, message, data}. A code of 200 means success.
 */
@Data
public class Base<T> {
    private int code;
    private String message;
    private T data;
}
