/*
 * One-method contract taking a BleSensor and a Netty ByteBuf, returning boolean.
 */
package com.evvetra.dianjian.model;

import io.netty.buffer.ByteBuf;

public interface IBleSensorExpand {
    boolean parseData(BleSensor bleSensor, ByteBuf data);                //解析数据
}
