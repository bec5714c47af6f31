// Stand-in for an NGWP-02 gateway, which is a device: on Robolectric's Bluetooth shadows it
// advertises, takes the app's connection and answers the app's configuration frames. It keeps its
// wired and radio settings: the 0xC3/0xC4 writes change them, the 0xD3/0xD4 reads report them.
package com.evvetra.dianjian.stub;

import com.evvetra.dianjian.utils.MyCrc;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Frames, app to gateway: {@code AA 55 7F | cmd | FE | id(4, LE) | seq(2) | len(2, LE) | payload |
 * CRC | 7F AA ED}; gateway to app the same with the status (0x10 ok) in place of FE and the
 * CRC over the payload. A request reaches it when sent to its own id or to the default id that
 * the app uses before it has read one; any other id is not answered.
 */
public class GatewayStandIn extends BleDeviceStandIn {
    /** The id the app addresses before it has read the gateway's own. */
    static final long DEFAULT_ID = 954349467L;

    private final long id;
    private int[] staticIp = {192, 168, 1, 20};
    private int[] mask = {255, 255, 255, 0};
    private int[] gatewayIp = {192, 168, 1, 1};
    private int dhcp = 0;
    private int channel = 3;
    private int frequency = 0;
    private final int[] wifiIp = {192, 168, 8, 30};
    private final int[] wifiMask = {255, 255, 255, 0};
    private final int[] wifiGateway = {192, 168, 8, 1};
    private final int[] ip4g = {10, 64, 12, 7};
    private final int[] mask4g = {255, 255, 255, 252};
    private final int[] gateway4g = {10, 64, 12, 5};
    private final String sim = "89860012345678901234";

    /** id: the gateway's 32-bit id; the app shows and queries it as 8 hex digits. */
    public GatewayStandIn(String mac, long id) {
        super(mac);
        this.id = id;
    }

    @Override
    protected String name() {
        return "NGWP-02";
    }

    @Override
    protected byte[] manufacturerData() {
        return new byte[]{0x4E, 0x47, 0x02};
    }

    @Override
    protected void tick() {
    }

    public int[] getStaticIp() {
        return staticIp.clone();
    }

    public int getDhcp() {
        return dhcp;
    }

    public int getChannel() {
        return channel;
    }

    @Override
    protected void onFrame(byte[] f) {
        if (f.length < 18 || (f[0] & 0xFF) != 0xAA || f[1] != 0x55 || f[2] != 0x7F) return;
        long to = (f[5] & 0xFFL) | (f[6] & 0xFFL) << 8 | (f[7] & 0xFFL) << 16 | (f[8] & 0xFFL) << 24;
        if (to != id && to != DEFAULT_ID) return;
        int cmd = f[3] & 0xFF;
        int len = (f[11] & 0xFF) | (f[12] & 0xFF) << 8;
        if (f.length < 18 + len) {
            reply(0xE0, 0x00, new byte[0]);
            return;
        }
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        switch (cmd) {
            case 0xD5:
                p.writeBytes(new byte[]{(byte) id, (byte) (id >> 8), (byte) (id >> 16), (byte) (id >> 24)});
                break;
            case 0xD6:
                p.write(1);
                address(p, wifiIp);
                address(p, wifiMask);
                address(p, wifiGateway);
                p.write(1);
                p.write(1);
                p.write(24);
                byte[] s = sim.getBytes(StandardCharsets.US_ASCII);
                for (int i = 19; i >= 0; i--) p.write(i < s.length ? s[i] : 0);
                address(p, ip4g);
                address(p, mask4g);
                address(p, gateway4g);
                break;
            case 0xD4:
                p.write(channel);
                p.write(frequency);
                break;
            case 0xD3:
                address(p, staticIp);
                address(p, mask);
                address(p, gatewayIp);
                p.write(dhcp);
                break;
            case 0xC3:
                if (len != 13) {
                    reply(cmd, 0x00, new byte[0]);
                    return;
                }
                staticIp = read(f, 13);
                mask = read(f, 17);
                gatewayIp = read(f, 21);
                dhcp = f[25] & 0xFF;
                break;
            case 0xC4:
                if (len != 2) {
                    reply(cmd, 0x00, new byte[0]);
                    return;
                }
                channel = f[13] & 0xFF;
                frequency = f[14] & 0xFF;
                break;
            default:
                reply(0xE0, 0x00, new byte[0]);
                return;
        }
        reply(cmd, 0x10, p.toByteArray());
    }

    /** An address as the gateway sends it: lowest octet first. */
    private static void address(ByteArrayOutputStream p, int[] ip) {
        for (int i = 3; i >= 0; i--) p.write(ip[i]);
    }

    private static int[] read(byte[] f, int at) {
        return new int[]{f[at + 3] & 0xFF, f[at + 2] & 0xFF, f[at + 1] & 0xFF, f[at] & 0xFF};
    }

    private void reply(int cmd, int status, byte[] payload) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.writeBytes(new byte[]{(byte) 0xAA, 0x55, 0x7F, (byte) cmd, (byte) status,
                (byte) id, (byte) (id >> 8), (byte) (id >> 16), (byte) (id >> 24), 0, 0,
                (byte) payload.length, (byte) (payload.length >> 8)});
        f.writeBytes(payload);
        f.writeBytes(new MyCrc().addBytes(payload).getCrc());
        f.writeBytes(new byte[]{0x7F, (byte) 0xAA, (byte) 0xED});
        send(f.toByteArray());
    }
}
