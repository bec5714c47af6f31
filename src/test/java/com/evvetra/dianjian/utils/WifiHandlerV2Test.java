/*
 * Tests WifiHandlerV2 on its own inside a Netty EmbeddedChannel. Bytes written inbound play the
 * sensor's frames, and whatever the handler writes outbound is the app's answer, read back with
 * out(). frame and words build sensor frames, VALUES_5C holds one set of measured values, and
 * assertCommand checks the layout of a command the handler sends. The callback records each data
 * value, wave point and parameter report in lists that the tests inspect.
 */
package com.evvetra.dianjian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.WavePoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.util.ReferenceCountUtil;

/** The VB31 link's frame rules (WifiHandlerV2): what the app reads from the sensor and what it answers. */
@RunWith(AppTestRunner.class)
public class WifiHandlerV2Test {
    private final List<SensorData> data = new ArrayList<>();
    private final List<WavePoint> wave = new ArrayList<>();
    private final List<int[]> params = new ArrayList<>();
    private WifiHandlerV2 handler;
    private EmbeddedChannel channel;

    @Before
    public void setUp() {
        // Each test gets a fresh handler name and callbacks that only record what they receive.
        handler = new WifiHandlerV2("VB31-RULES-" + System.nanoTime(), new WifiHandlerV2.DataCallback() {
            public void notifyData(int id, SensorData d) { data.add(d); }
            public void notifyWave(int id, WavePoint p) { wave.add(p); }
            public void postParam(int id, int p1, int p2) { params.add(new int[]{id, p1, p2}); }
            public void postParamSetResult(int id) { }
        });
        // EmbeddedChannel runs the handler on the test thread, so each in() is fully handled
        // before it returns.
        channel = new EmbeddedChannel(handler);
    }

    /** AA 55 7F | id 01 02 | version 00 01 | type | 00 | len | data | 00 | tail (tail given). */
    private static byte[] frame(int t0, int t1, byte[] payload, int tailEnd) {
        // For a payload of n bytes: 12 header bytes, the payload from 12, one byte at 12+n left
        // zero, then 7F, AA and the tail byte, 16+n bytes in all. With VALUES_5C's 34 bytes the
        // frame is 50 bytes long and its tail is at 49.
        byte[] f = new byte[16 + payload.length];
        byte[] head = {(byte) 0xAA, 0x55, 0x7F, 0x01, 0x02, 0x00, 0x01, (byte) t0, (byte) t1, 0x00, 0x00, (byte) payload.length};
        System.arraycopy(head, 0, f, 0, 12);
        System.arraycopy(payload, 0, f, 12, payload.length);
        f[13 + payload.length] = 0x7F;
        f[14 + payload.length] = (byte) 0xAA;
        f[15 + payload.length] = (byte) tailEnd;
        return f;
    }

    /** Little-endian words, as the 5B/5C payloads carry them. */
    private static byte[] words(int... w) {
        byte[] b = new byte[w.length * 2];
        for (int i = 0; i < w.length; i++) {
            // The low byte comes first; the casts keep the two's-complement bits, so -150 (0xFF6A)
            // becomes 6A FF.
            b[2 * i] = (byte) w[i];
            b[2 * i + 1] = (byte) (w[i] >> 8);
        }
        return b;
    }

    /** fX..fZ, aX..aZ, vX..vZ, sX..sZ, rX..rZ, temperature, battery. */
    private static final byte[] VALUES_5C = words(400, 240, 800, 200, 120, 400, 281, 169, 563, 16, 9, 32,
            150, 0, -150, 15483, 360);

    private void in(byte[] bytes) {
        channel.writeInbound(Unpooled.wrappedBuffer(bytes));
    }

    private byte[] out() {
        ByteBuf b = channel.readOutbound();
        // null when the handler has written nothing since the last read.
        if (b == null) return null;
        byte[] bytes = new byte[b.readableBytes()];
        b.readBytes(bytes);
        b.release();
        return bytes;
    }

    private static void assertCommand(byte[] cmd, int code, int... values) {
        // A command with k values is AA at 0, the id 01 02 at 3 and 4, the code at 5, the values
        // from 12, then a check byte and ED last: 16+k bytes.
        assertEquals(16 + values.length, cmd.length);
        assertEquals(0xAA, cmd[0] & 0xFF);
        assertEquals(0x0102, ((cmd[3] & 0xFF) << 8) | (cmd[4] & 0xFF));
        assertEquals(code, cmd[5] & 0xFF);
        byte xor = 0;
        // The check byte is the XOR of bytes 3 through 11+k; with no values it covers bytes 3..11
        // and sits at 12 of a 16-byte command.
        for (int i = 3; i < 12 + values.length; i++) xor ^= cmd[i];
        assertEquals(xor, cmd[12 + values.length]);
        for (int i = 0; i < values.length; i++) assertEquals(values[i], cmd[12 + i] & 0xFF);
        assertEquals(0xED, cmd[cmd.length - 1] & 0xFF);
    }

    @Test
    public void dataFramesAreReadAcrossSplitsBadTailsAreDroppedAndTheFirstAsksForParameters() {
        // VALUES_5C's Z words 800, 400 and 563 are expected back as 80.0, 4.0 and 5.63, and the rX
        // and rZ words 150 and -150 as 1.5 and -1.5.
        byte[] good = frame(0x5C, 0x03, VALUES_5C, 0xED);
        // Only the first 10 bytes arrive: the handler has to hold them until the rest comes, so no
        // value is reported yet.
        in(java.util.Arrays.copyOf(good, 10));
        assertEquals(0, data.size());
        in(java.util.Arrays.copyOfRange(good, 10, good.length));
        assertEquals(1, data.size());
        SensorData d = data.get(0);
        assertEquals(80.0f, d.getfZ(), 1e-4);
        assertEquals(4.0f, d.getaZ(), 1e-4);
        assertEquals(5.63f, d.getvZ(), 1e-4);
        assertEquals(32f, d.getsZ(), 1e-4);
        assertEquals(1.5f, d.getrX(), 1e-4);
        assertEquals(-1.5f, d.getrZ(), 1e-4);
        assertEquals(36.51f, d.getTem(), 1e-3);
        assertEquals(3.6f, d.getBattery(), 1e-4);
        // the sensor's parameters are asked for with its own id and version
        assertCommand(out(), 0x91);

        // With tail EE instead of ED this frame is dropped, while the good frame after it is still
        // read, giving two values in all.
        in(frame(0x5C, 0x03, VALUES_5C, 0xEE));
        in(good);
        assertEquals(2, data.size());
    }

    @Test
    public void aFirstParameterReplyOfFrameTypeOneIsWrittenBackAsTwo() {
        // A 5B frame carrying the first 15 words of VALUES_5C; the out() after it drops the
        // parameter request that the frame triggers.
        in(frame(0x5B, 0x03, java.util.Arrays.copyOf(VALUES_5C, 30), 0xED));
        out();
        // A 91 reply with payload 1, 4 is reported once with p1 = 1 and stored as frame type 1. It
        // is answered with command 81 carrying 2 and 4.
        in(frame(0x91, 0x10, new byte[]{1, 4}, 0xED));
        assertEquals(1, params.size());
        assertEquals(1, params.get(0)[1]);
        assertEquals(1, handler.getWaveftype());
        assertCommand(out(), 0x81, 2, 4);
    }

    @Test
    public void waveFramesCountAfterTheFirstTenAreSignedAndScaledAndBadSumsDropped() {
        in(frame(0x5B, 0x03, java.util.Arrays.copyOf(VALUES_5C, 30), 0xED));
        out();
        // Asking for wave collection makes the handler send command A2 with no values.
        handler.changeCollectType(1, -1, -1);
        assertCommand(out(), 0xA2);
        // 13 wave frames of 9 bytes each: AA, three 16-bit axes, the byte sum of those six bytes,
        // then 02.
        byte[] frames = new byte[13 * 9];
        for (int i = 0; i < 13; i++) {
            // Frame 11 has X = FF FF and Z = 01 00, read big-endian and signed as -1 and 256,
            // unlike the little-endian words of 5B/5C frames.
            byte[] axes = i == 11 ? new byte[]{(byte) 0xFF, (byte) 0xFF, 0, 0, 0x01, 0x00} : new byte[]{0, 1, 0, 2, 0, 3};
            frames[i * 9] = (byte) 0xAA;
            System.arraycopy(axes, 0, frames, i * 9 + 1, 6);
            byte sum = 0;
            for (byte b : axes) sum += b;
            // Frame 12's sum is off by one, so this frame is dropped.
            frames[i * 9 + 7] = i == 12 ? (byte) (sum + 1) : sum;
            frames[i * 9 + 8] = 0x02;
        }
        in(frames);
        // Frames 0 to 9 give no point, frames 10 and 11 one each, and frame 12 none. Each axis is
        // its count times 0.00478532777612: frame 10's Z of 3 gives 3 times that factor.
        assertEquals(2, wave.size());
        assertEquals(0.00478532777612f, wave.get(0).getX(), 1e-7);
        assertEquals(3 * 0.00478532777612f, wave.get(0).getZ(), 1e-7);
        assertEquals(-0.00478532777612f, wave.get(1).getX(), 1e-7);
        assertEquals(256 * 0.00478532777612f, wave.get(1).getZ(), 1e-6);
    }

    @Test
    public void aSensorThatAnswersTheDataModeCommandAtOnceIsSwitched() {
        in(frame(0x5C, 0x03, VALUES_5C, 0xED));
        out();
        // the sensor answers the data-mode command (A1) with a data frame as soon as it is written
        channel.pipeline().addFirst(new ChannelOutboundHandlerAdapter() {
            @Override
            public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
                boolean dataMode = ((ByteBuf) msg).getUnsignedByte(5) == 0xA1;
                ReferenceCountUtil.release(msg);
                promise.setSuccess();
                if (dataMode) ctx.pipeline().fireChannelRead(Unpooled.wrappedBuffer(frame(0x5C, 0x03, VALUES_5C, 0xED)));
            }
        });
        // The switch must accept a reply that arrives while its own command is still being
        // written.
        assertTrue(handler.changeToCharacteristic());
    }
}
