// Stand-in for a Wi-Fi device in set-up mode (a host the app provisions over TCP); see the class comment.
package wifidevice;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for a Wi-Fi device in set-up mode (its own access point MIROT_&lt;serial&gt;, TCP port
 * 30300 at the address SocketClient names). Written from the app's side of the link
 * (util/app/socket/SocketClient, app/device/device_reg/common/WifiProtocal), it listens on
 * 127.0.0.1 at a free port and points the app at it with the system properties
 * mirot.device.host / mirot.device.port.
 *
 * Frames both ways: name (8 bytes: the app sends "MIROTTCP", this device answers "LGAPMODE"),
 * version "0010", cmd and body length as little-endian int32, then the body.
 *  104 (int32 0)                     -> 204: the networks it sees, 10 slots of 32 bytes UTF-8,
 *                                           zero padded (empty slots all zero)
 *  101 (SSID, password in EUC-KR,    -> 201: 0-11 serial, 12-21 SSID, 22-31 password, 32-41 tries
 *       then in UTF-8, 32 bytes each)        (text, zero padded, cut to the field), 42-45 error:
 *                                           0 joined, 1 network not in range, 2 wrong password,
 *                                           3 malformed body
 *  102 (int32 0)                     -> 202: 0 when a 101 was accepted before, else 1; on 0 the
 *                                           device joins that network and, once the app closes the
 *                                           link, leaves set-up mode (its access point goes away)
 *  106 (int32 0)                     -> 206: 0, then it closes the link
 * A frame it cannot read closes the link.
 */
public class SetupDevice implements Runnable {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset EUCKR = Charset.forName("EUC-KR");
    private static final byte[] NAME_IN = "MIROTTCP".getBytes(UTF8);
    private static final byte[] NAME_OUT = "LGAPMODE".getBytes(UTF8);
    private static final byte[] VERSION = "0010".getBytes(UTF8);

    private final String serial;
    private final List<String> seen;
    private final String homeSsid;
    private final String homePass;
    private final ServerSocket server;
    private volatile boolean answering = true;
    private volatile boolean setupMode = true;
    private volatile String accepted;
    private volatile String joined;
    private final AtomicInteger links = new AtomicInteger();
    private final AtomicInteger tries = new AtomicInteger();
    private final List<Integer> received = Collections.synchronizedList(new ArrayList<Integer>());

    /**
     * @param serial   its serial number; its access point is MIROT_&lt;serial&gt;
     * @param seen     the networks in its range, listed in 204
     * @param homeSsid the network whose password it can check (one of seen)
     * @param homePass that network's password
     */
    public SetupDevice(String serial, List<String> seen, String homeSsid, String homePass) throws IOException {
        this.serial = serial;
        this.seen = seen;
        this.homeSsid = homeSsid;
        this.homePass = homePass;
        server = new ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"));
        System.setProperty("mirot.device.host", "127.0.0.1");
        System.setProperty("mirot.device.port", String.valueOf(server.getLocalPort()));
        Thread t = new Thread(this, "SetupDevice " + serial);
        t.setDaemon(true);
        t.start();
    }

    /** Its access point's name. */
    public String ssid() {
        return "MIROT_" + serial;
    }

    /** false: it reads what it is sent and answers nothing. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** true until it has joined a network and the app has closed the link. */
    public boolean inSetupMode() {
        return setupMode;
    }

    /** The network it joined after 102, or null. */
    public String joined() {
        return joined;
    }

    /** Commands received so far, in order. */
    public List<Integer> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** true while a link from the app is open. */
    public boolean linked() {
        return links.get() > 0;
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "SetupDevice link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket s) {
        links.incrementAndGet();
        try (Socket c = s) {
            serve(c.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // link ended
        }
        links.decrementAndGet();
        if (joined != null) setupMode = false;
    }

    private void serve(InputStream in, OutputStream out) throws IOException {
        DataInputStream din = new DataInputStream(in);
        byte[] head = new byte[20];
        while (true) {
            try {
                din.readFully(head);
            } catch (IOException eof) {
                return;
            }
            if (!Arrays.equals(Arrays.copyOfRange(head, 0, 8), NAME_IN)
                    || !Arrays.equals(Arrays.copyOfRange(head, 8, 12), VERSION)) return;
            ByteBuffer hb = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            int cmd = hb.getInt(12);
            int len = hb.getInt(16);
            if (len < 0 || len > 4096) return;
            byte[] body = new byte[len];
            din.readFully(body);
            received.add(cmd);
            if (!answering) continue;
            switch (cmd) {
                case 104:
                    if (len != 4) return;
                    send(out, 204, networks());
                    break;
                case 101:
                    send(out, 201, configure(body));
                    break;
                case 102:
                    if (len != 4) return;
                    int err = accepted != null ? 0 : 1;
                    if (err == 0) joined = accepted;
                    send(out, 202, int32(err));
                    break;
                case 106:
                    if (len != 4) return;
                    send(out, 206, int32(0));
                    return;
                default:
                    return;
            }
        }
    }

    private byte[] networks() {
        ByteBuffer b = ByteBuffer.allocate(32 * 10);
        for (int i = 0; i < seen.size() && i < 10; i++) {
            b.position(32 * i);
            b.put(field(seen.get(i).getBytes(UTF8), 32));
        }
        return b.array();
    }

    private byte[] configure(byte[] body) {
        int tried = tries.incrementAndGet();
        String ssid = "", pass = "";
        int err;
        if (body.length != 128) {
            err = 3;
        } else {
            ssid = text(body, 64, UTF8);
            pass = text(body, 96, UTF8);
            if (!ssid.equals(text(body, 0, EUCKR)) || !pass.equals(text(body, 32, EUCKR))) {
                err = 3;
            } else if (!ssid.equals(homeSsid) || !seen.contains(ssid)) {
                err = 1;
            } else if (!pass.equals(homePass)) {
                err = 2;
            } else {
                err = 0;
                accepted = ssid;
            }
        }
        ByteBuffer b = ByteBuffer.allocate(46).order(ByteOrder.LITTLE_ENDIAN);
        b.put(field(serial.getBytes(UTF8), 12));
        b.put(field(ssid.getBytes(UTF8), 10));
        b.put(field(pass.getBytes(UTF8), 10));
        b.put(field(String.valueOf(tried).getBytes(UTF8), 10));
        b.putInt(err);
        return b.array();
    }

    /** A zero-padded 32-byte field up to its first zero byte. */
    private static String text(byte[] body, int at, Charset cs) {
        int end = at;
        while (end < at + 32 && body[end] != 0) end++;
        return new String(body, at, end - at, cs);
    }

    private static byte[] field(byte[] v, int n) {
        return Arrays.copyOf(v, n);
    }

    private static byte[] int32(int v) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array();
    }

    private static void send(OutputStream out, int cmd, byte[] body) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(NAME_OUT);
        f.write(VERSION);
        f.write(int32(cmd));
        f.write(int32(body.length));
        f.write(body);
        out.write(f.toByteArray());
        out.flush();
    }
}
