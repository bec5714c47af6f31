/*
 * Opens a Netty UDP channel with broadcast enabled, connects it to HOST:PORT and logs each
 * datagram it receives as text. run() builds the channel on a new event loop group and returns
 * once the connect completes; reading then continues on the event loop's threads. Any setup error
 * is printed and the thread simply ends.
 */
package com.evvetra.dianjian.utils;

import com.ixmero.wskbase.MyLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * 开启支持广播的UDP通道并连接到指定地址，打印收到的消息
 */
public class UDPServer extends Thread{
    /**
     * The same port number that UDPClient broadcasts to.
     */
    public static int PORT = 48899;   // 接收方端口 app
    /**
     * Loopback, so the connected channel only exchanges packets with a peer on this device.
     */
    public static String HOST = "127.0.0.1";  // 接收方IP

    @Override
    public void run() {
        super.run();

        Bootstrap bootstrap = new Bootstrap();//客户端使用Bootstrap而不是ServerBootstrap

        NioEventLoopGroup eventLoopGroup = new NioEventLoopGroup();
        try {
            // SO_BROADCAST lets the channel send to broadcast addresses; the initializer below
            // runs once when the channel is registered.
            bootstrap.group(eventLoopGroup)
                    .channel(NioDatagramChannel.class) //NioDatagramChannel这里使用的是UDP协议
                    .option(ChannelOption.SO_BROADCAST, true)
                    .handler(new ChannelInitializer<NioDatagramChannel>() {//客户端使用handler而不是childHandler
                        @Override
                        protected void initChannel(NioDatagramChannel nioDatagramChannel) throws Exception {
                            // SimpleChannelInboundHandler releases each packet after channelRead0
                            // returns, so the bytes must be copied out inside that method, as done
                            // here.
                            nioDatagramChannel.pipeline().addLast(new SimpleChannelInboundHandler<DatagramPacket>() { //泛型为DatagramPacket
                                //通道就绪后调用
                                @Override
                                public void channelActive(ChannelHandlerContext ctx) throws Exception {
                                    MyLog.err("client channel is ready!");
                                }

                                @Override
                                protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) throws Exception {
                                    ByteBuf buf = packet.content();
                                    int byteLength = buf.readableBytes();
                                    byte[] res = new byte[byteLength];
                                    buf.readBytes(res);
                                    // Decodes with the platform default charset.
                                    String result = new String(res);
                                    MyLog.err("reserveServerResponse is: " + result);
                                }
                            });
                        }
                    });

            // sync() blocks this thread until the connect succeeds or fails. For a datagram
            // channel, connecting only fixes the remote peer and sends nothing.
            bootstrap.connect(HOST, PORT).sync().channel();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


}
